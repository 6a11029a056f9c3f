/* Stand-in for the skeleton library: shows the placeholder layout in the view's place, without shimmer. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public class ViewSkeletonScreen<T extends ViewSkeletonScreen<T>> {

    final View view;
    int layout;
    private View placeholder;

    ViewSkeletonScreen(View view) {
        this.view = view;
    }

    public T load(int layout) {
        this.layout = layout;
        return (T) this;
    }

    /**
     * Angle, color, shimmer and duration are ignored in this stub; the library uses them to draw
     * its shimmer animation.
     */
    public T angle(int angle) { return (T) this; }

    public T color(int color) { return (T) this; }

    public T shimmer(boolean shimmer) { return (T) this; }

    public T duration(int duration) { return (T) this; }

    public T show() {
        placeholder = LayoutInflater.from(view.getContext()).inflate(layout, (ViewGroup) view.getParent(), false);
        swap(view, placeholder);
        return (T) this;
    }

    public void hide() {
        if (placeholder.getParent() != null)
            swap(placeholder, view);
    }

    private static void swap(View shown, View next) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        parent.addView(next, parent.indexOfChild(shown));
        parent.removeView(shown);
    }
}
