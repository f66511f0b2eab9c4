package com.obvadex.renrenplay.android.desktop.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;

/**
 * 桌面底部导航栏
 */
public class BottomSheetBar extends RelativeLayout implements View.OnClickListener {
    private TextView voiceRoomTab;
    private TextView chatTab;
    private TextView homeTab;
    private TextView mineTab;
    private TextView findTab;
    private TextView unreadBadge;

    /**
     * Stays null until the first setCurrentTab call, even though the constructor marks home as
     * selected.
     */
    private Tab currentTab = null;
    OnTabSelectListener tabSelectListener;

    public BottomSheetBar(Context context) {
        this(context, null);
    }

    public BottomSheetBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this as the root, so the layout's views become children of this bar.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_desktop_bottombar, this);
        initViews(rootView);
        // Sets only the home view's state and room index. currentTab stays null, so a first
        // setCurrentTab(HOME) still notifies the listener.
        setHomeTab(true);
    }

    /**
     * 设置选中状态
     *
     * @param tab 选中项
     * @param isSelected 是否选中
     */
    private void setTabSelected(Tab tab, boolean isSelected) {
        // Selecting a tab writes a fixed room index: HOME 0, VOICEROOM 1, FIND 2, CHAT 3, MINE 4.
        // This differs from the Tab declaration order, where CHAT comes second.
        switch (tab) {
            case HOME:
                setHomeTab(isSelected);
                break;
            case VOICEROOM:
                setVoiceRoomTab(isSelected);
                break;
            case CHAT:
                setChatTab(isSelected);
                break;
            case FIND:
                setFindTab(isSelected);
                break;
            case MINE:
                setMineTab(isSelected);
                break;
            default:
                break;
        }
    }

    private void initViews(View rootView) {
        findTab = (TextView) rootView.findViewById(R.id.tv_desktop_bottombar_find);
        findTab.setOnClickListener(this);
        homeTab = (TextView) rootView.findViewById(R.id.tv_desktop_bottombar_home);
        homeTab.setOnClickListener(this);
        voiceRoomTab = (TextView) rootView.findViewById(R.id.tv_desktop_bottombar_voice);
        voiceRoomTab.setOnClickListener(this);
        chatTab = (TextView) rootView.findViewById(R.id.tv_desktop_bottombar_msg);
        chatTab.setOnClickListener(this);
        mineTab = (TextView) rootView.findViewById(R.id.tv_desktop_bottombar_mine);
        mineTab.setOnClickListener(this);
        // The badge has no click listener; it only shows the count.
        unreadBadge = (TextView) rootView.findViewById(R.id.tv_chat_un_read_count);
    }

    private void setChatTab(boolean isSelected) {
        chatTab.setSelected(isSelected);
        if (isSelected) {
            PlayApplication.setDesktopTab(3);
        }
    }

    private void setFindTab(boolean isSelected) {
        findTab.setSelected(isSelected);
        if (isSelected) {
            PlayApplication.setDesktopTab(2);
        }
    }

    private void setHomeTab(boolean isSelected) {
        homeTab.setSelected(isSelected);
        if (isSelected) {
            PlayApplication.setDesktopTab(0);
        }
    }

    private void setMineTab(boolean isSelected) {
        mineTab.setSelected(isSelected);
        if (isSelected) {
            PlayApplication.setDesktopTab(4);
        }

    }

    private void setVoiceRoomTab(boolean isSelected) {
        voiceRoomTab.setSelected(isSelected);
        if (isSelected) {
            PlayApplication.setDesktopTab(1);
        }
    }

    public void updateUnreadCount() {
        // The badge shows the sum of these four counters.
        int unreadCount = PlayApplication.noticeUnreadCount + PlayApplication.systemUnreadCount + PlayApplication.friendRequestCount + PlayApplication.chatUnreadCount;
        if (unreadCount > 0) {
            String current = "";
            unreadBadge.setVisibility(VISIBLE);
            // Sums above 99 show as "99+", so 120 shows "99+" and 42 shows "42". A sum of zero or
            // less hides the badge.
            if (unreadCount > 99) {
                current = "99+";
            } else {
                current = String.valueOf(unreadCount);
            }
            unreadBadge.setText(current);
        } else {
            unreadBadge.setVisibility(GONE);
        }
    }

    public void updateVoiceRoomVisibility() {
        // The voice room tab is hidden while ChatStateHolder.youthModeOn is true. currentTab is left
        // unchanged here.
        if (ChatStateHolder.youthModeOn) {
            voiceRoomTab.setVisibility(GONE);
        } else {
            voiceRoomTab.setVisibility(VISIBLE);
        }
    }

    public BottomSheetBar.Tab getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onClick(View v) {
        Tab tab;
        switch (v.getId()) {
            case R.id.tv_desktop_bottombar_find:
                tab = Tab.FIND;
                break;
            case R.id.tv_desktop_bottombar_home:
                tab = Tab.HOME;
                break;
            case R.id.tv_desktop_bottombar_mine:
                tab = Tab.MINE;
                break;
            case R.id.tv_desktop_bottombar_msg:
                tab = Tab.CHAT;
                break;
            case R.id.tv_desktop_bottombar_voice:
                tab = Tab.VOICEROOM;
                break;
            // Clicks from any other view are ignored.
            default:
                return;
        }
        //选中切换
        setCurrentTab(tab);
    }

    public void setCurrentTab(Tab tab) {
        // null and the current tab are ignored, so the listener fires only on a real change.
        if (tab != null && tab != currentTab) {
            // The new tab is selected before the old one is cleared. Clearing never writes a room
            // index, so the new index remains.
            setTabSelected(tab, true);
            if (currentTab != null) {
                setTabSelected(currentTab, false);
            }
            currentTab = tab;
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelect(tab);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * 选项
     */
    public enum Tab {
        //首页,会话,房间,发现,我
        HOME, CHAT, VOICEROOM, FIND, MINE
    }

    public interface OnTabSelectListener {
        void onTabSelect(Tab tab);
    }
}
