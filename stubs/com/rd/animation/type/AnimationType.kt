// Stand-in for PageIndicatorView's com.rd.animation.type.AnimationType (com.romandanylyk:pageindicatorview, served
// by no registry here): how the selected dot moves between pages. NONE jumps; WORM stretches across to the next dot.
package com.rd.animation.type

enum class AnimationType { NONE, WORM }
