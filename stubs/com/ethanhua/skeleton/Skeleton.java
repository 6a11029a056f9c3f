/* Stand-in for the skeleton library. */
package com.ethanhua.skeleton;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    /**
     * The library returns a Builder instead.
     */
    public static ViewSkeletonScreen bind(View view) {
        return new ViewSkeletonScreen(view);
    }

    public static RecyclerViewSkeletonScreen bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen(recyclerView);
    }
}
