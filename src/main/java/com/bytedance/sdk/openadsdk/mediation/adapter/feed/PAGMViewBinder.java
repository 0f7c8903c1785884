/*
 * Holds the views of one native ad layout that the mediation layer binds ad assets to: container,
 * title, description, call-to-action, icon, media, logo and dislike views, plus named extra views.
 * A Builder starts from the container and collects the other views through chained setters.
 * build() copies every field into a binder whose fields are final and read through getters.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PAGMViewBinder {
    @NonNull
    public final Map<String, View> extras;
    private final View callToActionButtonView;
    private final ViewGroup containerViewGroup;
    private final View descriptionTextView;
    private final View dislikeView;
    private final View iconImageView;
    private final View logoLayout;
    private final View mediaContentViewGroup;
    private final View titleTextView;

    public PAGMViewBinder(@NonNull Builder builder) {
        this.containerViewGroup = builder.container;
        this.titleTextView = builder.titleTextView;
        this.descriptionTextView = builder.descriptionTextView;
        this.callToActionButtonView = builder.callToActionButton;
        this.iconImageView = builder.iconImage;
        this.mediaContentViewGroup = builder.mediaContentView;
        // The extras map is taken by reference, not copied, so later addExtra calls on the same
        // builder still show up in this binder's map.
        this.extras = builder.extras;
        this.logoLayout = builder.logoLayout;
        View view = Builder.getDislikeView2(builder);
        this.dislikeView = view;
    }

    public View getCallToActionButtonView() {
        return this.callToActionButtonView;
    }

    public ViewGroup getContainerViewGroup() {
        return this.containerViewGroup;
    }

    public View getDescriptionTextView() {
        return this.descriptionTextView;
    }

    public View getDislikeView() {
        return this.dislikeView;
    }

    @NonNull
    public Map<String, View> getExtras() {
        return this.extras;
    }

    public View getIconImageView() {
        return this.iconImageView;
    }

    public View getLogoLayout() {
        return this.logoLayout;
    }

    public View getMediaContentViewGroup() {
        return this.mediaContentViewGroup;
    }

    public View getTitleTextView() {
        return this.titleTextView;
    }

    /**
     * Setters may be called in any order and any number of times, and the last value wins. Any
     * view left unset stays null in the built binder.
     */
    public static class Builder {
        protected View callToActionButton;
        protected ViewGroup container;
        protected View descriptionTextView;
        private View dislikeView;
        @NonNull
        protected Map<String, View> extras = Collections.EMPTY_MAP;
        protected View iconImage;
        protected View logoLayout;
        protected View mediaContentView;
        protected View titleTextView;

        public Builder(@NonNull ViewGroup parentViewGroup) {
            this.container = parentViewGroup;
            this.extras = new HashMap();
        }

        @NonNull
        public Builder addExtra(String key, View view) {
            // Adds to the current map. A duplicate key replaces the earlier view.
            this.extras.put(key, view);
            return this;
        }

        @NonNull
        public Builder addExtras(Map<String, View> view) {
            // Replaces the whole map with a copy of the argument and drops entries added before,
            // so call addExtra afterwards to add more. A null argument makes the HashMap copy
            // constructor throw NullPointerException.
            this.extras = new HashMap(view);
            return this;
        }

        @NonNull
        public PAGMViewBinder build() {
            // Each call makes a new binder, but binders built from one builder share its extras
            // map until addExtras swaps in a new one.
            return new PAGMViewBinder(this);
        }

        @NonNull
        public Builder callToActionId(View view) {
            this.callToActionButton = view;
            return this;
        }

        @NonNull
        public Builder descriptionTextId(View view) {
            this.descriptionTextView = view;
            return this;
        }

        public Builder dislikeViewId(View view) {
            this.dislikeView = view;
            return this;
        }

        @NonNull
        public Builder iconImageId(View view) {
            this.iconImage = view;
            return this;
        }

        @NonNull
        public Builder logoLayoutId(View view) {
            this.logoLayout = view;
            return this;
        }

        @NonNull
        public Builder mediaViewIdId(View view) {
            this.mediaContentView = view;
            return this;
        }

        @NonNull
        public Builder titleId(View view) {
            this.titleTextView = view;
            return this;
        }

        /**
         * The binder constructor reads the private dislike view through this static accessor.
         */
        public static View getDislikeView2(Builder builder) {
            return builder.dislikeView;
        }
    }
}
