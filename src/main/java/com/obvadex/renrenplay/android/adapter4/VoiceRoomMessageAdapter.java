/*
 * Feeds a RecyclerView of voice-room chat lines by binding each VoiceRoomMsgBean in the caller's
 * list to one inflated row. The row's badge, icons and background are set from the bean's flags
 * and numeric type. The message text comes from a set of private builders that join coloured and
 * clickable spans. bindData picks one builder from the type and from whether the content or the
 * result lists are empty. Every clickable span reports back through the MessageActionListener
 * given to the constructor, passing the row position and, for PK or vote entries, a user id.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomMsgBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;
import com.obvadex.renrenplay.android.ui.helper.GameMsgOrderComparator;
import com.obvadex.renrenplay.android.ui.helper.VotePkListComparator;
import com.obvadex.renrenplay.android.ui.helper.VoteListComparator;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.tencentsdk.emotion.views.ParsingTextView;

import d.n.emotion.render.RichTextHelper;

import java.util.Collections;
import java.util.List;

public class VoiceRoomMessageAdapter extends RecyclerView.Adapter<VoiceRoomMessageAdapter.MessageViewHolder> {

    /**
     * The caller's own list, held by reference. getItemCount and onBindViewHolder read it on each
     * call, so changes the caller makes show up on the next bind. A null entry leaves its row as
     * it was, because bindData returns early.
     */
    private List<VoiceRoomMsgBean> messages;
    /**
     * Read by dpToPx for the display density and by the URL handler in bindData. That handler
     * casts it to Activity, so it has to be an Activity whenever a link can be tapped.
     */
    private Context context;
    /**
     * Receives every tap from the spans. Each span checks it for null at click time, so with a
     * null listener the names are still drawn but taps do nothing.
     */
    private MessageActionListener listener;
    private static final String TAG = "v";

    public VoiceRoomMessageAdapter(Context context, List<VoiceRoomMsgBean> messages, MessageActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5, which is 28 px.
     */
    private int dpToPx(float dps) {
        return (int) (dps * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 接收到礼物信息，类型为2，但是接受者userid为0，显示礼物
     */
    private SpannableStringBuilder buildSendGiftText(VoiceRoomMsgBean item, int position) {
        // Turns each two-character backslash-n sequence in the stored text into a real line break
        // before the split below. bindData uses this builder when receiveId is 0. It joins the
        // sender, " 送给 ", the receiver and the content, and only the sender name is clickable.
        String giftMessage = item.content.replace("\\n", "\n");
        // 1. 【发送者】可点击 → 绿色
        ClickableSpan senderClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSenderClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Setting the colour here and turning off the underline overrides ClickableSpan's
                // default link look, so the name draws as plain green text.
                ds.setColor(Color.parseColor("#B2E2A8"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString senderSpan = new SpannableString(item.userName);
        senderSpan.setSpan(senderClick, 0, item.userName.length(), Spannable.SPAN_COMPOSING);
        // 2. 【接收者】→ 黄色
        SpannableString receiverSpan = new SpannableString(item.receiveName);
        // The receiver gets a colour span only, so tapping that name reports nothing.
        ForegroundColorSpan receiverColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        receiverSpan.setSpan(receiverColor, 0, item.receiveName.length(), Spannable.SPAN_COMPOSING);
        // 3. 【礼物】整体黄色（从"魅力值"开始到结尾）
        String giftHighlight = "魅力值";
        // The highlighted tail starts at the last "魅力值" in the content. Without that marker the
        // tail is empty and the whole content is the main part. Example:
        // "一个礼物，魅力值+10" gives index 5, tail "魅力值+10" and main part "一个礼物，".
        int giftIndex = giftMessage.lastIndexOf(giftHighlight);
        if (giftIndex < 0) {
            giftIndex = giftMessage.length();
        }
        // When the marker is missing, giftIndex equals the length and restText is empty, so the
        // colour span below covers no text.
        String restText = giftMessage.substring(giftIndex, giftMessage.length());
        String mainMessage;
        // Removing the tail leaves the part before the marker. With an empty tail, replace gives
        // back the content unchanged.
        mainMessage = giftMessage.replace(restText, "");
        SpannableString giftSpan = new SpannableString(restText);
        ForegroundColorSpan giftColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        giftSpan.setSpan(giftColor, 0, restText.length(), Spannable.SPAN_COMPOSING);
        // 4. 组合所有文字
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(senderSpan);
        result.append(" 送给 ");
        result.append(receiverSpan);
        // The content follows the receiver name with no space added, so any spacing has to come
        // from the content itself.
        result.append(mainMessage);
        result.append(giftSpan);
        return result;
    }


    /**
     * 处理pk结果 颜色
     */
    private SpannableStringBuilder buildPkResultText(VoiceRoomMsgBean item, int position) {
        // bindData returns early on a null bean, so this branch is not reached from it. Every
        // other result starts with the yellow "系统：" prefix. When a type's list is empty or too
        // short, the prefix alone is returned.
        if (item == null) {
            return null;
        }
        String systemPrefix = "系统：";
        SpannableString imSpan = new SpannableString(systemPrefix);
        ForegroundColorSpan imColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        imSpan.setSpan(imColor, 0, systemPrefix.length(), Spannable.SPAN_COMPOSING);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(imSpan);
        // 7（魅力值PK）、8（票数PK）、9（嘉宾投票）、10（选项投票）
        switch (item.type) {
            // Charm-value PK. After the sort, index 0 is read as the leader and index 1 as the
            // runner-up, and any further beans are ignored. The sort reorders the bean's own list
            // in place.
            case 7:
                if (ListUtils.isEmpty(item.beans)) {
                    return builder;
                }
                // One bean alone cannot give a two-person result, so only the prefix is returned.
                if (item.beans.size() < 2) {
                    return builder;
                }
                //降序排列
                Collections.sort(item.beans, new GameMsgOrderComparator());
                //如果同分，则显示平局文字
                if (item.beans.get(0).gifts == item.beans.get(1).gifts) {
                    // On equal gift counts both names are shown as clickable and joined by " 和 ".
                    // The click handlers read item.beans when tapped, so they report whichever
                    // beans sit at index 0 and 1 at that moment.
                    String p1Str = item.beans.get(0).name;
                    String p2Str = item.beans.get(1).name;
                    ClickableSpan player1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString player1Span = new SpannableString(p1Str);
                    player1Span.setSpan(player1, 0, p1Str.length(), Spannable.SPAN_COMPOSING);
                    ClickableSpan player2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(1).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString player2Span = new SpannableString(p2Str);
                    player2Span.setSpan(player2, 0, p2Str.length(), Spannable.SPAN_COMPOSING);
                    String same = "在PK中打平。";
                    builder.append(player1Span);
                    builder.append(" 和 ");
                    builder.append(player2Span);
                    builder.append(" " + same);
                } else {
                    //否则显示两个人的游戏结果、礼物信息
                    String winerStr = item.beans.get(0).name;
                    // The winner's name appears twice: once before the win phrase and once before
                    // its total. For example, A with 30 and B with 10 gives "系统：A 在PK中获胜。A
                    // 共获得30魅力值，B 共获得10魅力值。".
                    String failerStr = item.beans.get(1).name;
                    ClickableSpan winPlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString winPlayerSpan = new SpannableString(winerStr);
                    winPlayerSpan.setSpan(winPlayer, 0, winerStr.length(), Spannable.SPAN_COMPOSING);

                    ClickableSpan giftPlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    // Built as a separate span so that the second copy of the winner's name is
                    // also clickable and also opens bean 0.
                    SpannableString giftPlayerSnapn = new SpannableString(winerStr);
                    giftPlayerSnapn.setSpan(giftPlayer, 0, winerStr.length(), Spannable.SPAN_COMPOSING);

                    ClickableSpan failPlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(1).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString failerStrSpan = new SpannableString(failerStr);
                    failerStrSpan.setSpan(failPlayer, 0, failerStr.length(), Spannable.SPAN_COMPOSING);
                    String PKWin = "在PK中获胜。";
                    String winnerTotal = "共获得" + item.beans.get(0).gifts + "魅力值，";
                    String loserTotal = " 共获得" + item.beans.get(1).gifts + "魅力值。";
                    builder.append(winPlayerSpan);
                    builder.append(" " + PKWin);
                    builder.append(giftPlayerSnapn);
                    builder.append(" " + winnerTotal);
                    builder.append(failerStrSpan);
                    builder.append(loserTotal);
                }
                break;
            // Vote PK. It follows the same flow as type 7, but the tie check and the totals use
            // votes, and the totals end in "票" instead of "魅力值".
            case 8:
                if (ListUtils.isEmpty(item.beans)) {
                    return builder;
                }
                if (item.beans.size() < 2) {
                    return builder;
                }
                //降序排列
                Collections.sort(item.beans, new GameMsgOrderComparator());
                //如果同分，则显示平局文字
                if (item.beans.get(0).votes == item.beans.get(1).votes) {
                    String p1Str = item.beans.get(0).name;
                    String p2Str = item.beans.get(1).name;
                    ClickableSpan player1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString player1Span = new SpannableString(p1Str);
                    player1Span.setSpan(player1, 0, p1Str.length(), Spannable.SPAN_COMPOSING);
                    ClickableSpan player2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(1).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString player2Span = new SpannableString(p2Str);
                    player2Span.setSpan(player2, 0, p2Str.length(), Spannable.SPAN_COMPOSING);
                    String same = "在PK中打平。";
                    builder.append(player1Span);
                    builder.append(" 和 ");
                    builder.append(player2Span);
                    builder.append(" " + same);
                } else {
                    //否则显示两个人的游戏结果、礼物信息
                    String winerStr = item.beans.get(0).name;
                    String failerStr = item.beans.get(1).name;
                    ClickableSpan winPlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString winPlayerSpan = new SpannableString(winerStr);
                    winPlayerSpan.setSpan(winPlayer, 0, winerStr.length(), Spannable.SPAN_COMPOSING);

                    ClickableSpan votePlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(0).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString votePlayerSnapn = new SpannableString(winerStr);
                    votePlayerSnapn.setSpan(votePlayer, 0, winerStr.length(), Spannable.SPAN_COMPOSING);

                    ClickableSpan failPlayer = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(item.beans.get(1).id, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString failerStrSpan = new SpannableString(failerStr);
                    failerStrSpan.setSpan(failPlayer, 0, failerStr.length(), Spannable.SPAN_COMPOSING);
                    String PKWin = "在PK中获胜。";
                    // For example, A with 12 votes and B with 7 gives "A 在PK中获胜。A 共获得12票，B 共获得7票。"
                    // after the prefix.
                    String winnerTotal = "共获得" + item.beans.get(0).votes + "票，";
                    String loserTotal = " 共获得" + item.beans.get(1).votes + "票。";
                    builder.append(winPlayerSpan);
                    builder.append(" " + PKWin);
                    builder.append(votePlayerSnapn);
                    builder.append(" " + winnerTotal);
                    builder.append(failerStrSpan);
                    builder.append(loserTotal);
                }
                break;
            // Guest vote. guestVoteBeans is a list of groups, and each group holds the DataBeans
            // that share one result. The groups are sorted in place before any rank is read.
            case 9:
                if (ListUtils.isEmpty(item.guestVoteBeans)) {
                    return builder;
                }
                Collections.sort(item.guestVoteBeans, new VotePkListComparator());
                // A single group is shown as a tie. Only its first member's name is shown,
                // followed by "等在投票中打平。".
                if (item.guestVoteBeans.size() == 1) {
                    // The id is copied into a final local, so the click reports this member's id
                    // as it was when the text was built.
                    final long userId = item.guestVoteBeans.get(0).get(0).getUser_id();
                    //如果同分，则显示平局文字
                    ClickableSpan votePlayerOne = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (listener != null) {
                                listener.onUserClick(userId, position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#B2E2A8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    SpannableString p1Span = new SpannableString(item.guestVoteBeans.get(0).get(0).getNick_name());
                    p1Span.setSpan(votePlayerOne, 0, item.guestVoteBeans.get(0).get(0).getNick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    String same = "等在投票中打平。";
                    builder.append(p1Span);
                    builder.append(" " + same);
                } else {
                    // Each group's rank is its index plus one, so ranks follow the sorted order.
                    // An empty group is skipped but still uses up its rank number.
                    for (int i = 0; i < item.guestVoteBeans.size(); i++) {
                        List<VoiceRoomVotePKBean.DataBean> voteListBean = item.guestVoteBeans.get(i);
                        if (ListUtils.isEmpty(voteListBean)) {
                            continue;
                        }

                        // A group with several members lists every name, each clickable, separated
                        // by "，" with none after the last. One rank clause follows, using the
                        // first member's vote count.
                        if (voteListBean.size() > 1) {
                            for (int j = 0; j < voteListBean.size(); j++) {
                                final long userId = voteListBean.get(j).getUser_id();
                                ClickableSpan votePlayerOne = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (listener != null) {
                                            listener.onUserClick(userId, position);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(Color.parseColor("#B2E2A8"));
                                        ds.setUnderlineText(false);
                                    }
                                };
                                SpannableString playerSpan = new SpannableString(voteListBean.get(j).getNick_name());
                                playerSpan.setSpan(votePlayerOne, 0, voteListBean.get(j).getNick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(playerSpan);
                                // The index test keeps the separator out after the final name, so
                                // the rank clause follows the last name directly.
                                if (j != voteListBean.size() - 1) {
                                    builder.append("，");
                                }
                            }
                            String rankText;
                            rankText = "在投票中获得第";
                            // For example, members X and Y in the second group with 4 votes give
                            // "X，Y在投票中获得第2名，共获得4票。".
                            builder.append(rankText + (i + 1) + "名，" + "共获得" + item.guestVoteBeans.get(i).get(0).getVotes() + "票。");
                        } else {
                            // A one-member group shows a single clickable name. Its id is also
                            // captured in a final local for the click.
                            final long userId = voteListBean.get(0).getUser_id();
                            ClickableSpan votePlayerOne = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (listener != null) {
                                        listener.onUserClick(userId, position);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(Color.parseColor("#B2E2A8"));
                                    ds.setUnderlineText(false);
                                }
                            };
                            SpannableString playerSpan = new SpannableString(voteListBean.get(0).getNick_name());
                            playerSpan.setSpan(votePlayerOne, 0, voteListBean.get(0).getNick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(playerSpan);
                            String rankText;
                            // Unlike the multi-member form, this clause starts with a space. For
                            // example, "Z 在投票中获得第1名，共获得9票。".
                            rankText = " 在投票中获得第";
                            builder.append(rankText + (i + 1) + "名，" + "共获得" + item.guestVoteBeans.get(i).get(0).getVotes() + "票。");
                        }
                    }
                }
                break;
            // Option vote. Options are plain text with no clickable spans, and voteBeans is again
            // a list of groups of options that share one result.
            case 10:
                if (ListUtils.isEmpty(item.voteBeans)) {
                    return builder;
                }
                // One group is shown as a tie using only its first option. No sort is done for
                // this case.
                if (item.voteBeans.size() == 1) {
                    String same = "选项[" + item.voteBeans.get(0).get(0).getContent() + "] " + "等在投票中打平。";
                    builder.append(same);
                } else {
                    // Sorted in place before ranks are read, so rank 1 goes to the group at index
                    // 0 after the sort.
                    Collections.sort(item.voteBeans, new VoteListComparator());
                    for (int i = 0; i < item.voteBeans.size(); i++) {
                        String rankText;
                        if (item.voteBeans.get(i).size() > 1) {
                            // Builds the option list with a "，" after each option, then the
                            // substring below drops the last one. For example, "红" and "蓝" give
                            // "红，蓝，" and then "红，蓝". At rank 1 with 5 votes the line reads
                            // "选项[红，蓝]在投票中获得第1名，共获得5票。".
                            String optionContents = "";
                            for (int j = 0; j < item.voteBeans.get(i).size(); j++) {
                                optionContents = optionContents + item.voteBeans.get(i).get(j).getContent() + "，";
                            }
                            optionContents = optionContents.substring(0, optionContents.length() - 1);
                            rankText = "选项[" + optionContents + "]" + "在投票中获得第";
                            builder.append(rankText + (i + 1) + "名，" + "共获得" + item.voteBeans.get(i).get(0).getVotes() + "票。");
                        } else {
                            rankText = "选项[" + item.voteBeans.get(i).get(0).getContent() + "]" + "在投票中获得第";
                            builder.append(rankText + (i + 1) + "名，" + "共获得" + item.voteBeans.get(i).get(0).getVotes() + "票。");
                        }
                    }
                }
                break;
            default:
                break;
        }

        return builder;
    }

    /**
     * 接收到礼物信息，显示送给xx
     */
    private SpannableStringBuilder buildGiftTextWithReceiver(VoiceRoomMsgBean item, int position) {
        // Same layout and tail split as buildSendGiftText. bindData uses it when receiveId is not
        // 0, so the receiver name is also green and clickable and reports onReceiverClick with the
        // row position.
        String giftMessage = item.content.replace("\\n", "\n");
        // 1. 【发送者】可点击 → 绿色
        ClickableSpan senderClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSenderClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B2E2A8"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString senderSpan = new SpannableString(item.userName);
        senderSpan.setSpan(senderClick, 0, item.userName.length(), Spannable.SPAN_COMPOSING);
        // 2. 【接收者】可点击 → 绿色
        ClickableSpan receiverClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onReceiverClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B2E2A8"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString receiverSpan = new SpannableString(item.receiveName);
        receiverSpan.setSpan(receiverClick, 0, item.receiveName.length(), Spannable.SPAN_COMPOSING);
        // 3. 【礼物】整体黄色（从"魅力值"开始到结尾）
        String giftHighlight = "魅力值";
        // This is the same split as in buildSendGiftText. The text from the last "魅力值" to the end
        // is coloured; without that marker nothing is coloured.
        int giftIndex = giftMessage.lastIndexOf(giftHighlight);
        if (giftIndex < 0) {
            giftIndex = giftMessage.length();
        }
        String restText = giftMessage.substring(giftIndex, giftMessage.length());
        String mainMessage;
        mainMessage = giftMessage.replace(restText, "");
        SpannableString giftSpan = new SpannableString(restText);
        ForegroundColorSpan giftColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        giftSpan.setSpan(giftColor, 0, restText.length(), Spannable.SPAN_COMPOSING);
        // 4. 组合所有文字
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(senderSpan);
        result.append(" 送给 ");
        result.append(receiverSpan);
        result.append(mainMessage);
        result.append(giftSpan);
        return result;
    }

    /**
     * Used for ordinary chat lines. It joins the clickable sender name, one space and the content
     * as stored, without the backslash-n conversion done for gifts.
     */
    private SpannableStringBuilder buildPlainUserText(VoiceRoomMsgBean bean, int position) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        ClickableSpan senderClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSenderClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B2E2A8"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString senderSpan = new SpannableString(bean.userName);
        senderSpan.setSpan(senderClick, 0, bean.userName.length(), Spannable.SPAN_COMPOSING);

        sb.append(senderSpan);
        sb.append(" ");
        sb.append(bean.content);
        return sb;
    }

    /**
     * Used for type 4. The sender name is yellow and not clickable, and the content follows it
     * with no separator, so any colon or space has to be in the content.
     */
    private SpannableStringBuilder buildColoredUserText(VoiceRoomMsgBean item, int position) {
        String text = item.content;
        String name = item.userName;
        SpannableString imSpan = new SpannableString(name);
        ForegroundColorSpan imColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        imSpan.setSpan(imColor, 0, name.length(), Spannable.SPAN_COMPOSING);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(imSpan);
        builder.append(text);
        return builder;
    }

    /**
     * Used for type 6. It shows the yellow "系统：" prefix, then the sender as a green name that
     * reports onSenderClick, then the content, with nothing added in between.
     */
    private SpannableStringBuilder buildSystemUserText(VoiceRoomMsgBean item, int position) {
        String text = item.content;
        String systemPrefix = "系统：";
        SpannableString imSpan = new SpannableString(systemPrefix);
        ForegroundColorSpan imColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        imSpan.setSpan(imColor, 0, systemPrefix.length(), Spannable.SPAN_COMPOSING);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(imSpan);

        ClickableSpan senderClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSenderClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B2E2A8"));
                ds.setUnderlineText(false);
            }
        };
        SpannableString senderSpan = new SpannableString(item.userName);
        senderSpan.setSpan(senderClick, 0, item.userName.length(), Spannable.SPAN_COMPOSING);
        builder.append(senderSpan);

        builder.append(text);
        return builder;
    }

    /**
     * 系统文字
     */
    private SpannableStringBuilder buildSystemText(VoiceRoomMsgBean item, int position) {
        // Used for type 1. The yellow prefix is followed directly by the content, and none of it
        // is clickable.
        String text = item.content;
        String systemPrefix = "系统：";
        SpannableString imSpan = new SpannableString(systemPrefix);
        ForegroundColorSpan imColor = new ForegroundColorSpan(Color.parseColor("#FFD13D"));
        imSpan.setSpan(imColor, 0, systemPrefix.length(), Spannable.SPAN_COMPOSING);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(imSpan);
        builder.append(text);
        return builder;
    }

    /**
     * Reads the size of the shared list on every call, so it always matches what onBindViewHolder
     * can index.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks the bean up by adapter position and passes it, together with the adapter's listener,
     * to the holder. The holder reads getLayoutPosition itself for the click callbacks, so this
     * position argument goes into no span.
     */
    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        VoiceRoomMsgBean voiceRoomMsgBean = messages.get(position);
        holder.bindData(voiceRoomMsgBean, listener);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view itself. The parent
     * is still passed so the row's layout params come from it.
     */
    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voiceroom_message, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * An inner class rather than a static one, so bindData can call the adapter's private builders
     * and read its context. Holders are reused across rows, so bindData sets the badge, icons and
     * text on every bind rather than relying on their earlier state.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ParsingTextView messageView;
        private RelativeLayout itemLayout;
        private ImageView titleIcon, aboutMeIcon;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Looks up the five views once per holder. The mention colour is set here because it does
         * not change from message to message.
         */
        private void initViews(@NonNull View view) {
            titleView = view.findViewById(R.id.tv_title);
            messageView = view.findViewById(R.id.tv_message);
            itemLayout = view.findViewById(R.id.rl_item);
            titleIcon = view.findViewById(R.id.iv_title);
            aboutMeIcon = view.findViewById(R.id.iv_about_me);
            messageView.setATTextColor(R.color.c_B2E2A8);
        }

        /**
         * Works in a fixed order: click listener, badge, icons, background, text, then the mention
         * check. The text branches can change the aboutMeIcon visibility chosen by the type
         * switch, and the mention check can only turn it on, so the mention check has to stay
         * last.
         */
        public void bindData(VoiceRoomMsgBean item, MessageActionListener listener) {
            if (item == null) {
                return;
            }
            // A new mention and URL listener is set on each bind. The mention callback reads
            // getLayoutPosition when tapped, so it reports the row's current position.
            messageView.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
                @Override
                public void onMentionClick(String content) {
                    if (listener != null) {
                        listener.onAtClick(getLayoutPosition(), content);
                    }
                }

                @Override
                public void onUrlClick(String url) {
                    // Opens the tapped link in the app's web screen, casting the adapter's context
                    // to Activity.
                    PublicWebActivity.startWebActivityWithType((Activity) context, url, "", 0);
                }
            });
            // The owner badge wins over the guest badge when both flags are set.
            if (item.isOwner) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("房主");
                titleView.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.c_692B02));
                titleView.setBackgroundResource(R.drawable.shape_vr_owner);
            } else {
                if (item.isGuest) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText("嘉宾");
                    titleView.setTextColor(PlayApplication.getInstance().getResources().getColor(R.color.c_D9FFF8));
                    titleView.setBackgroundResource(R.drawable.shape_vr_jiabin);
                } else {
                    // Text and background are cleared as well as hiding the view, so a reused
                    // holder does not keep an earlier badge.
                    titleView.setText("");
                    titleView.setBackgroundResource(0);
                    titleView.setVisibility(View.GONE);
                }
            }

            // 按消息类型设置标题图标
            switch (item.type) {
                // Types 1 and 5 to 10 use the system-message icon and hide the about-me icon.
                case 1:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.icon_voiceroom_system_msg);
                    aboutMeIcon.setVisibility(View.GONE);
                    break;
                // Type 3 shows the about-me icon instead of a title icon. The final text branch
                // keeps it only for the user's own messages, unless the mention check turns it
                // back on.
                case 3:
                    titleIcon.setVisibility(View.GONE);
                    aboutMeIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.icon_voiceroom_gift_msg);
                    aboutMeIcon.setVisibility(View.GONE);
                    break;
                case 4:
                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.icon_voiceroom_public_msg);
                    aboutMeIcon.setVisibility(View.GONE);
                    break;
                // Unknown types show neither icon.
                default:
                    titleIcon.setVisibility(View.GONE);
                    aboutMeIcon.setVisibility(View.GONE);
                    break;
            }

            //设置背景
            if (item.userId == UserSessionManager.getInstance().getUserId()) {
                // Rows sent by the signed-in user get the highlight drawable.
                // Context.getDrawable(int) needs API 21, so on older devices the background is not
                // set here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    itemLayout.setBackground(PlayApplication.getInstance().getDrawable(R.drawable.shape_3_ff000000));
                }
            } else {
                // Other rows drop any background left over from a reused holder.
                itemLayout.setBackground(null);
            }

            // Type 2 with empty content, and types 7 to 10 with empty lists, fall through to the
            // last branch. There, the text is cleared when content is empty.
            if (!TextUtils.isEmpty(item.content) && item.type == 2) {
                //接收礼物 带接收者的
                //如果接收者为0
                if (item.receiveId == 0) {
                    // With receiveId 0 the receiver name is coloured but not clickable. Any other
                    // receiveId makes both names report taps.
                    messageView.setText(buildSendGiftText(item, getLayoutPosition()));
                    // LinkMovementMethod is what passes taps to the ClickableSpans in the text.
                    // Without it the spans only draw their colour.
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    messageView.setText(buildGiftTextWithReceiver(item, getLayoutPosition()));
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                aboutMeIcon.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.content) && item.type == 1) {
                messageView.setText(buildSystemText(item, getLayoutPosition()));
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                aboutMeIcon.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.content) && item.type == 4) {
                messageView.setText(buildColoredUserText(item, getLayoutPosition()));
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                aboutMeIcon.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.content) && item.type == 6) {
                messageView.setText(buildSystemUserText(item, getLayoutPosition()));
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                aboutMeIcon.setVisibility(View.GONE);
            } else if ((!ListUtils.isEmpty(item.beans) && item.type == 7) ||
                    (!ListUtils.isEmpty(item.beans) && item.type == 8) ||
                    (!ListUtils.isEmpty(item.guestVoteBeans) && item.type == 9) ||
                    (!ListUtils.isEmpty(item.voteBeans) && item.type == 10)) {
                //是pk的结算信息
                messageView.setText(buildPkResultText(item, getLayoutPosition()));
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                aboutMeIcon.setVisibility(View.GONE);
            } else {
                // Cleared first, so a row with empty content does not keep the text of the message
                // the holder showed before. This branch also handles types 3 and 5 and any unknown
                // type that has content.
                messageView.setText("");
                // For the user's own messages the about-me icon is shown, overriding the choice
                // made in the type switch.
                if (item.userId == UserSessionManager.getInstance().getUserId()) {
                    aboutMeIcon.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.content)) {
                        messageView.setText(buildPlainUserText(item, getLayoutPosition()));
                    }
                } else {
                    if (!TextUtils.isEmpty(item.content)) {
                        messageView.setText(buildPlainUserText(item, getLayoutPosition()));
                    }
                    aboutMeIcon.setVisibility(View.GONE);
                }
            }

            //判断是否AT自己
            String userName = UserSessionManager.getInstance().getUserName();
            // Builds the mention pattern from "@", the name, the id in brackets and a trailing
            // space. For example, a user named 小明 with id 123 is matched by "@小明(123) " anywhere
            // in the content.
            String userId = UserSessionManager.getInstance().getUserId() + "";
            // This check only ever shows the icon and never hides it, which is why it comes after
            // every other aboutMeIcon update.
            if (item.content.contains("@" + userName + "(" + userId + ") ")) {
                aboutMeIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Callbacks for taps in the message text. onSenderClick and onReceiverClick receive only the
     * row position, so the handler has to look the message up itself. onUserClick carries the id
     * taken from a PK or vote entry, and onAtClick carries the mention content passed by the text
     * view.
     */
    public interface MessageActionListener {

        /**
         * layoutPosition is the holder's layout position at the moment of the tap, not the
         * position the row was bound at.
         */
        void onAtClick(int layoutPosition, String content);

        void onSenderClick(int position);
        void onReceiverClick(int position);

        /**
         * The id comes from a PK bean or a guest-vote entry; the position is the one the span
         * captured when the text was built.
         */
        void onUserClick(long id, int position);
    }


}
