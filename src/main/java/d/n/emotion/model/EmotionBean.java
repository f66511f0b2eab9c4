/*
 * Serializable data holder for one emotion entry: an id, the key text, an icon value, a show flag,
 * a sort position, raw image bytes and an icon path. Only the id is private; the other fields are
 * public and also have plain getters and setters, so either route can change them.
 */
package d.n.emotion.model;

import java.io.Serializable;

/**
 * 表情bean
 */
public class EmotionBean implements Serializable {
    /**
     * Fixed serial version, so instances written with this field layout read back with the same
     * class.
     */
    private static final long serialVersionUID = 3L;
    private Long   emotionId;
    public  String emotion;    // 表情的key
    public  String icon;       // 代表icon的值或key
    public  int    show;       // 是否显示
    public  int    position;   // 排序号
    public  byte[] imageData;  // 图片数据
    public  String iconPath;
    public EmotionBean() {
    }
    /**
     * The argument order puts iconPath before show and position, unlike the order the fields are
     * declared in.
     */
    public EmotionBean(Long emotionId, String emotion, String icon, String iconPath, int show, int position, byte[] imageData) {
        this.emotionId = emotionId;
        this.emotion = emotion;
        this.icon = icon;
        this.iconPath = iconPath;
        this.show = show;
        this.position = position;
        this.imageData = imageData;
    }

    public EmotionBean(String emotion) {
        this.emotion = emotion;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getEmotion() {
        return emotion;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public String getIcon() {
        return icon;
    }

    public Long getEmotionId() {
        return emotionId;
    }

    public int getPosition() {
        return position;
    }

    public int getShow() {
        return show;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setEmotionId(Long emotionId) {
        this.emotionId = emotionId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow(int show) {
        this.show = show;
    }

    @Override
    public String toString() {
        // Leaves out emotionId, iconPath and imageData, so image bytes never end up in the printed
        // form.
        return "EmotionBean{" +
                "emotion='" + emotion + '\'' +
                ", icon='" + icon + '\'' +
                ", show=" + show +
                ", position=" + position +
                '}';
    }
}
