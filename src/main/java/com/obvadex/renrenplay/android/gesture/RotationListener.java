package com.obvadex.renrenplay.android.gesture;

/**
 * 功能描述：
 * 1.  手势旋转 监听器.
 */
public interface RotationListener {

    /**
     *
     * @param deltaAngle  旋转角度
     * @param pivotX  基准参照点 X坐标
     * @param pivotY  基准参照点 Y坐标
     */
    void onRotate(float deltaAngle,float pivotX ,float pivotY);

}
