/*
 * Draws game-room invitation cards in chat and opens the room when the join button is tapped. Game
 * types 3, 4 and 5 get a fixed local style; other types load their background from the bean's icon
 * URL. Joining runs as a chain of steps, each of which continues only when the one before it
 * passes. If the user is already in a voice room, the chain waits for the floating room view to
 * close. It then checks that a phone is bound and real-name authentication is done, asks for
 * storage permission (and, through the callbacks, microphone permission for types 3 and 5), and
 * finally calls quitRoom before opening the web game room.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGameRoomBean;
import com.obvadex.renrenplay.android.callback2.Callback;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GameRoomMessageRenderer {
    private static final String TAG = "f";

    /**
     * Package-private so both permission callbacks can reach it. The web page opens only if
     * quitRoom succeeds; on failure the server message is shown as a long toast.
     */
    static void openGameRoomWeb(Activity activity, CustomMessageGameRoomBean bean) {
        RoomApi.quitRoom(bean.getGameroom_gameId(), new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String logDetails) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onSuccess(Object result, String msg) {
                PublicWebActivity.startGameRoom(activity, bean.getGameroom_href(), bean.getGameroom_gameType(), bean.getGameroom_gameId(),
                        bean.getGroupid(), bean.getGameroom_full_name(), bean.getGameroom_desc());
            }
        });
    }

    private static void enterVoiceRoom(Activity activity, CustomMessageGameRoomBean bean) {
        // While a voice room is active, the permission chain is not started here. It is stored as
        // the room's callback and runs when VoiceRoomMainActivity executes that callback.
        if (PlayApplication.getInVoiceRoom()) {
            VoiceRoomMainActivity.setRoomCallback(new Callback() {
                @Override
                public void execute() {
                    checkPermissionsAndOpen(activity, bean);
                }
            });
            // The floating view is closed with closeType 1 and the switch-room flag set. When
            // there is no floating view, only the callback is registered.
            if (FloatViewManager.getInstance().getFloatView() != null) {
                FloatViewManager.getInstance().getFloatView().closeType = 1;
                FloatViewManager.getInstance().getFloatView().isSwitchRoom = true;
                FloatViewManager.getInstance().getFloatView().close();
            }
        } else {
            checkPermissionsAndOpen(activity, bean);
        }
    }

    public static void render(final ICustomMessageViewGroup holder, CustomMessageGameRoomBean bean, Context context) {
        // The view is inflated with the application context and no parent, and the holder adds it
        // to the message.
        View itemView = LayoutInflater.from(PlayApplication.getInstance()).inflate(R.layout.custom_message_gameroon, null, false);
        holder.addMessageContentView(itemView);
        RelativeLayout rl_game_card = itemView.findViewById(R.id.rl_game_card);
        TextView tv_name_english = itemView.findViewById(R.id.tv_name_english);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        TextView tv_game_type = itemView.findViewById(R.id.tv_game_type);
        TextView tv_count = itemView.findViewById(R.id.tv_count);
        ImageView iv_join = itemView.findViewById(R.id.iv_join);
        TextView tv_room_id = itemView.findViewById(R.id.tv_room_id);
        // The remote card background is fetched off the UI thread. Game types 3, 4 and 5 set their
        // own background below, which took the place of the remote one, so they do not fetch it.
        int gameType = bean.getGameroom_gameType();
        if (gameType != 3 && gameType != 4 && gameType != 5) {
            new Thread(() -> {
                try (InputStream in = new URL(bean.getGameroom_icon()).openStream()) {
                    Drawable background = Drawable.createFromStream(in, "bg_gameroomcard");
                    // Drawable creation runs on the worker thread, and only setBackground is
                    // posted back to the UI thread. A bad or unreachable URL throws IOException
                    // (MalformedURLException is one), which is only printed, so the layout's own
                    // background stays.
                    rl_game_card.post(() -> rl_game_card.setBackground(background));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }

        // Type 3 gets the werewolf card, type 5 the undercover card and type 4 the draw-and-guess
        // card. Each sets its own text colors and local background.
        if (bean.getGameroom_gameType() == 3) {
            tv_name_english.setText("The werewolf killed");
            tv_name.setTextColor(Color.parseColor("#EDB4FD"));
            tv_game_type.setTextColor(Color.parseColor("#EDB4FD"));
            tv_name_english.setTextColor(Color.parseColor("#BE50EC"));
            rl_game_card.setBackgroundResource(R.drawable.bg_msg_game_wolfkill);
        } else if (bean.getGameroom_gameType() == 5) {
            tv_name_english.setText("Who is undercover");
            tv_name.setTextColor(Color.parseColor("#B5A1FF"));
            tv_game_type.setTextColor(Color.parseColor("#D4C8FF"));
            tv_name_english.setTextColor(Color.parseColor("#A590F5"));
            rl_game_card.setBackgroundResource(R.drawable.bg_msg_game_undercover);
        } else if (bean.getGameroom_gameType() == 4) {
            tv_name_english.setText("You draw I guess");
            tv_name.setTextColor(Color.parseColor("#CA7F2A"));
            tv_game_type.setTextColor(Color.parseColor("#CA7F2A"));
            tv_name_english.setTextColor(Color.parseColor("#E5A72C"));
            rl_game_card.setBackgroundResource(R.drawable.bg_msg_game_guess);
        }

        tv_name.setText(bean.getGameroom_full_name());

        tv_game_type.setText(bean.getGameroom_desc());

        // Shows online players over the maximum; for example, 3 online in an 8-player room gives
        // "3/8".
        tv_count.setText(bean.getGameroom_online_number() + "/" + bean.getGameroom_max_player());

        tv_room_id.setText("房间号：" + bean.getGameroom_gameId());

        iv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is taken from ActivityStack when the tap happens, not from the
                // context passed to render.
                enterVoiceRoom(ActivityStack.getInstance().getCurrentActivity(), bean);

            }
        });

    }

    /**
     * Each check returns early when it fails, so permissions are requested only after the
     * phone-binding and real-name checks pass. Both storage permissions are requested in one call.
     */
    private static void checkPermissionsAndOpen(final Activity activity, CustomMessageGameRoomBean bean) {
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        if (!RealnameAuthActivity.checkRealNameAuth(activity)){
            return;
        }
        PermissionUtils.getInstance().checkPermission(activity, new GameRoomPermissionCallback(bean, activity),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);
    }




}
