// Stand-in for MVPArms (com.jess.arms.http.imageloader.glide.ImageConfigImpl), which is not served
// by Maven Central. Only the members the project calls.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * What to load into which view. Built by builder().
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final ImageView[] imageViews;
    private final int placeholder;
    private final int errorPic;
    private final boolean crossFade;

    ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.imageViews = builder.imageViews;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.crossFade = builder.crossFade;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    /** Drawable shown while loading; 0 for none. */
    public int getPlaceholder() {
        return placeholder;
    }

    /** Drawable shown when loading fails; 0 for none. */
    public int getErrorPic() {
        return errorPic;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private ImageView[] imageViews;
        private int placeholder;
        private int errorPic;
        private boolean crossFade;

        Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        /** placeholder */
        public Builder a(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** errorPic */
        public Builder c(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /** isCrossFade */
        public Builder b(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }

    }
}
