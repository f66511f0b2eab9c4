/*
 * Callbacks for a profile screen: an initial and a refreshed ProfileBean, a sound count, the
 * details needed to enter a game room, and the results of liking a user and updating the avatar.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

public interface ProfileView extends IBaseView {

    void showRefreshedProfile(ProfileBean profile);

    void showProfile(ProfileBean profileBean);

    void showSoundCount(int count);

    void enterGameRoomSuccess(long roomId, String href, long groupId, String subHref, String groupTitle, int roomType);

    void likeUserSuccess(boolean like);

    void updateHeadSuccess(String headImg);

}
