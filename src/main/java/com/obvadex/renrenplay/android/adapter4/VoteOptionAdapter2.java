/*
 * Shows vote options as text progress bars filled by each option's share of all votes, drawing the
 * user's chosen option in a different bar style. While voting is open, taps go to one external
 * listener; owners and voters who already voted get at most one toast, and after that their taps
 * do nothing. The caller reports the choice with setSelectedOptionId, which rebinds every row, and
 * binding the chosen row closes voting.
 */
package com.obvadex.renrenplay.android.adapter4;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomCustomVoteBean;
import com.obvadex.renrenplay.android.room.views.TextProgress;

import java.util.List;

public class VoteOptionAdapter2 extends RecyclerView.Adapter<VoteOptionAdapter2.VoteOptionViewHolder> {

    private List<VoiceRoomCustomVoteBean.DataBean> options;

    private View.OnClickListener onItemClickListener;

    private Context context;

    /**
     * Sum of all options' votes, recomputed on every bind so vote changes in the shared list show
     * without rebuilding the adapter.
     */
    private int totalVotes;

    /**
     * Cleared when the chosen option's row is bound; nothing in this class sets it back to true.
     */
    private boolean canVote = true;

    private long selectedOptionId = -1;

    private boolean isOwner = false;

    /**
     * Decides whether the next owner or already-voted tap shows a toast, and it is cleared after
     * the first such toast.
     */
    private boolean showToast;

    public VoteOptionAdapter2(Context context, List<VoiceRoomCustomVoteBean.DataBean> options, boolean isOwner, boolean showToast) {
        this.context = context;
        this.options = options;
        this.isOwner = isOwner;
        totalVotes =  calculateTotalVotes();
        this.showToast = showToast;
    }

    /**
     * Requires options to be non-null, unlike getItemCount, and it also runs from the constructor.
     */
    private int calculateTotalVotes(){
        int total = 0;
        for (int i=0; i<options.size();i++){
            total += options.get(i).getVotes();
        }
        return total;
    }

    /**
     * 获取总数
     */
    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VoteOptionViewHolder holder, int position) {
        totalVotes = calculateTotalVotes();
        long itemId = options.get(position).getOption_id();
        ProgressBar progressBar = holder.progressBar;
        Resources resource = context.getResources();
        // Example: with selectedOptionId 7, the row whose option_id is 7 gets the selected bar
        // style; the starting value -1 matches no option unless an id is -1.
        if (selectedOptionId == itemId){
            progressBar.setProgressDrawable(resource.getDrawable(R.drawable.myprocess_bar_style_select));
            canVote = false;
        }else{
            progressBar.setProgressDrawable(resource.getDrawable(R.drawable.myprocess_bar_style));
        }
        holder.itemView.setTag(position);
        holder.countText.setText(options.get(position).getVotes() + "");
        holder.progressBar.setText(options.get(position).getContent());
        // Example: 3 votes out of 8 gives (3/8)*100 = 37.5, cast to 37; the zero guard shows an
        // empty bar when nobody has voted.
        if (totalVotes == 0 || options.get(position).getVotes() == 0){
            holder.progressBar.setProgress(0);
        }else{
            holder.progressBar.setProgress((int) (((float)options.get(position).getVotes() / totalVotes) * 100));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Owner: toast if showToast is set, otherwise ignore. Voter who can still vote:
                // forward and return. Otherwise: the already-voted toast if allowed, otherwise
                // ignore.
                if (isOwner) {
                    if(showToast) {
                        ToastUtils.showShortToast("房主不能投票");
                    }else{
                        return;
                    }
                }else if (canVote) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v);
                    }
                    return;
                }else{
                    if(showToast) {
                        ToastUtils.showShortToast("你已投过票了");
                    }else{
                        return;
                    }
                }
                // Reached only after a toast, so the adapter shows at most one toast in total.
                showToast = false;
            }
        });
    }

    @Override
    @NonNull
    public VoteOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = View.inflate(parent.getContext(), R.layout.item_vr_custom_vote, null);
        return new VoteOptionViewHolder(rootView);
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setSelectedOptionId(long selectedId){
        selectedOptionId = selectedId;
        notifyDataSetChanged();
    }

    public class VoteOptionViewHolder extends RecyclerView.ViewHolder{
        private TextProgress progressBar;
        private TextView countText;

        public VoteOptionViewHolder(@NonNull View rootView) {
            super(rootView);
            progressBar = rootView.findViewById(R.id.tp_option);
            countText = rootView.findViewById(R.id.tv_count);
        }
    }

}
