// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity, served by no registry here): where a
// photo taken from the picker goes (the public Pictures folder or the app's own) and the FileProvider authority the
// camera app writes it through.
package com.zhihu.matisse.internal.entity

class CaptureStrategy(@JvmField val isPublic: Boolean, @JvmField val authority: String)
