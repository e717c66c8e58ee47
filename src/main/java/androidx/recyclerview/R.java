package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 0x7f04037d;
        public static int fastScrollHorizontalThumbDrawable = 0x7f04037e;
        public static int fastScrollHorizontalTrackDrawable = 0x7f04037f;
        public static int fastScrollVerticalThumbDrawable = 0x7f040380;
        public static int fastScrollVerticalTrackDrawable = 0x7f040381;
        public static int layoutManager = 0x7f0404e2;
        public static int recyclerViewStyle = 0x7f0406e3;
        public static int reverseLayout = 0x7f0406ea;
        public static int spanCount = 0x7f0407c8;
        public static int stackFromEnd = 0x7f040814;

        private attr() {}
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f070184;
        public static int fastscroll_margin = 0x7f070185;
        public static int fastscroll_minimum_range = 0x7f070186;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f07018f;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070190;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f070191;

        private dimen() {}
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a04dd;

        private id() {}
    }

    public static final class styleable {
        public static int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f04037d,
            0x7f04037e, 0x7f04037f, 0x7f040380, 0x7f040381,
            0x7f0404e2, 0x7f0406ea, 0x7f0407c8, 0x7f040814
        };

        public static int RecyclerView_android_clipToPadding = 1;

        public static int RecyclerView_android_descendantFocusability = 2;

        /**  
           <p>This symbol is the offset where the {@link android.R.attr#orientation}
           attribute's value can be found in the {@link #RecyclerView} array.
           @attr name android:orientation
        */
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

        private styleable() {}
    }

    private R() {}
}
