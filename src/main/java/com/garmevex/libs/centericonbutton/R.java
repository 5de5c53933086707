package com.garmevex.libs.centericonbutton;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int drawableTint = 2130968832;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int omega_default_drawable_padding = 2131165518;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886252;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] OmegaCenterIconButton = new int[] { 16843121, 2130968832 };

        public static final int OmegaCenterIconButton_android_drawablePadding = 0;

        public static final int OmegaCenterIconButton_drawableTint = 1;
    }
}
