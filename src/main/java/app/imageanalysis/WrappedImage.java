package app.imageanalysis;

import android.graphics.Rect;
import android.media.Image;
import android.util.Size;

/**
 * A frame that reads the wrapped image's pixels under other frame info, with a crop rect of its
 * own. A null resolution means the wrapped image's own size; the crop starts as the whole frame.
 */
public final class WrappedImage implements FrameImage {
    public final FrameImage image;
    public final Size resolution;
    public final FrameInfo imageInfo;
    private Rect cropRect;

    public WrappedImage(FrameImage image, Size resolution, FrameInfo imageInfo) {
        this.image = image;
        this.resolution = resolution != null ? resolution : new Size(image.getWidth(), image.getHeight());
        this.imageInfo = imageInfo;
        this.cropRect = new Rect(0, 0, getWidth(), getHeight());
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    @Override
    public FrameInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return resolution.getHeight();
    }

    @Override
    public int getWidth() {
        return resolution.getWidth();
    }

    @Override
    public FramePlane[] getPlanes() {
        return image.getPlanes();
    }
}
