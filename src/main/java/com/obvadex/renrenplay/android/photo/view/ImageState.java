/*
 * A Parcelable snapshot of an image view's geometry: the image, view, base and display rectangles,
 * a center point, the current and base scale, and the scale type. The public constructor copies
 * each value with set, so later changes to the caller's objects do not reach the snapshot.
 * writeToParcel and the Parcel constructor must handle fields in the same order, or values land in
 * the wrong fields.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class ImageState implements Parcelable {

    RectF imageRect = new RectF();

    RectF viewRect = new RectF();

    RectF baseRect = new RectF();

    RectF displayRect = new RectF();

    PointF center = new PointF();

    float scale;

    float baseScale;

    ImageView.ScaleType scaleType;

    int scaleTypeOrdinal;

    public ImageState(RectF imageRect, RectF viewRect, RectF displayRect, RectF matrixRect, PointF center, float scale, float baseScale, ImageView.ScaleType scaleType) {
        this.imageRect.set(imageRect);
        this.viewRect.set(viewRect);
        this.displayRect.set(displayRect);
        this.scale = scale;
        this.scaleTypeOrdinal = scaleType.ordinal();
        this.scaleType = scaleType;

        this.baseScale = baseScale;

        // The constructor's matrixRect argument becomes baseRect, which is the fourth rectangle in
        // the parcel order.
        this.baseRect.set(matrixRect);
        this.center.set(center);
    }

    protected ImageState(Parcel in) {
        // Fields are read in the order writeToParcel wrote them. The objects read here replace the
        // RectF and PointF instances created by the field initializers.
        imageRect = in.readParcelable(RectF.class.getClassLoader());
        viewRect = in.readParcelable(RectF.class.getClassLoader());
        displayRect = in.readParcelable(RectF.class.getClassLoader());
        baseRect = in.readParcelable(RectF.class.getClassLoader());
        center = in.readParcelable(PointF.class.getClassLoader());
        scale = in.readFloat();
        baseScale = in.readFloat();
        scaleTypeOrdinal = in.readInt();
        // The scale type travels as its enum ordinal and is looked up again through values().
        scaleType = ImageView.ScaleType.values()[scaleTypeOrdinal];
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(imageRect, flags);
        out.writeParcelable(viewRect, flags);
        out.writeParcelable(displayRect, flags);
        out.writeParcelable(baseRect, flags);
        out.writeParcelable(center, flags);
        out.writeFloat(scale);
        out.writeFloat(baseScale);
        out.writeInt(scaleTypeOrdinal);

    }

    public static final Creator<ImageState> CREATOR = new Creator<ImageState>() {
        @Override
        public ImageState createFromParcel(Parcel in) {
            return new ImageState(in);
        }

        @Override
        public ImageState[] newArray(int size) {
            return new ImageState[size];
        }
    };


}
