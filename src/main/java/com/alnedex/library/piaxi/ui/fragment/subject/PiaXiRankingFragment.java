/*
 * Takes its users through the constructor, fills the three podium slots from the first three, and
 * gives the whole list to the adapter. Podium taps and list taps both go through openUser. Missing
 * slots get a fresh UserBean, so the podium always shows three entries with placeholder text and
 * avatar. The users live only in a field, so an instance built with the no-argument constructor
 * starts with none.
 */
package com.alnedex.library.piaxi.ui.fragment.subject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.RankingAdapter;
import com.alnedex.library.piaxi.keyboard.ImageLoader2;
import com.alnedex.library.piaxi.navigation.UserActionGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic's ranking tab: the first three users on a podium, the rest in RankingAdapter's list
 * (which starts at fourth place). Tapping a user opens their profile through UserActionGuard.
 */
public final class PiaXiRankingFragment extends Fragment {
    /**
     * Each row lists one slot's container, avatar and name ids; the loop reads them as index 0, 1
     * and 2.
     */
    private static final int[][] PODIUM = {
            {R.id.piaxi_ranking_first, R.id.piaxi_ranking_first_iv, R.id.piaxi_ranking_first_tv},
            {R.id.piaxi_ranking_second, R.id.piaxi_ranking_second_iv, R.id.piaxi_ranking_second_tv},
            {R.id.piaxi_ranking_third, R.id.piaxi_ranking_third_iv, R.id.piaxi_ranking_third_tv}};
    /**
     * Holds its own copy of the passed list, so later changes to the caller's list do not show
     * here.
     */
    private final List<UserBean> users = new ArrayList<>();

    public PiaXiRankingFragment() {
    }

    public PiaXiRankingFragment(@NonNull List<UserBean> users) {
        this.users.addAll(users);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.piaxi_ranking_fragment, container, false);
        for (int i = 0; i < PODIUM.length; i++) {
            // Example: with one user, slot 0 shows that user and slots 1 and 2 get empty beans.
            final UserBean user = i < users.size() ? users.get(i) : new UserBean();
            TextView name = root.findViewById(PODIUM[i][2]);
            name.setText(TextUtils.isEmpty(user.getUser_name()) ? "暂无" : user.getUser_name());
            // Falls back to the default header image when the user has no avatar.
            ImageLoader2.loadCircleImageWithPlaceholder(getContext(), user.getHead_url(), R.drawable.defaul_header,
                    (ImageView) root.findViewById(PODIUM[i][1]));
            root.findViewById(PODIUM[i][0]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUser(user);
                }
            });
        }
        RecyclerView list = root.findViewById(R.id.piaxi_ranking_rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RankingAdapter adapter = new RankingAdapter(getContext(), users);
        adapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's rows start at the fourth user.
                if (position + 3 < users.size()) {
                    // Example: row 0 maps to users[3]. With four users, only row 0 can open a
                    // profile.
                    openUser(users.get(position + 3));
                }
            }
        });
        list.setAdapter(adapter);
        return root;
    }

    private void openUser(UserBean user) {
        // Does nothing once the fragment is detached (no context) or when the user has no pid,
        // which covers the empty podium slots.
        if (getContext() != null && !TextUtils.isEmpty(user.getPid())) {
            UserActionGuard.INSTANCE.checkViewPid(getContext(), user.getPid());
        }
    }
}
