/*
 * Holds an int ID and an array of volume values; it is Serializable, as is WorksUploadDataBean,
 * which holds one as a field.
 */
package com.alnedex.android.api.bean.script;

import java.io.Serializable;

public class CooperateDataBean implements Serializable {
    private int id;

    /**
     * 音量
     */
    private double[] volume;

    public int getId() {
        return id;
    }

    /**
     * Returns the array itself, not a copy, so changes to its elements show in this bean.
     */
    public double[] getVolume() {
        return volume;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVolume(double[] volume) {
        this.volume = volume;
    }
}
