package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 0x7f0401f3;
        public static int fastScrollHorizontalThumbDrawable = 0x7f0401f4;
        public static int fastScrollHorizontalTrackDrawable = 0x7f0401f5;
        public static int fastScrollVerticalThumbDrawable = 0x7f0401f6;
        public static int fastScrollVerticalTrackDrawable = 0x7f0401f7;
        public static int layoutManager = 0x7f040297;
        public static int recyclerViewStyle = 0x7f0403d9;
        public static int reverseLayout = 0x7f0403e2;
        public static int spanCount = 0x7f040432;
        public static int stackFromEnd = 0x7f040441;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f0700b8;
        public static int fastscroll_margin = 0x7f0700b9;
        public static int fastscroll_minimum_range = 0x7f0700ba;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700c4;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c5;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0700c6;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a0158;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969239, 2130969570, 2130969650, 2130969665};

        private styleable() {
        }
    }
}
