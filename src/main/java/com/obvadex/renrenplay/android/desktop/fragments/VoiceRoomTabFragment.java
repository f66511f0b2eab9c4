/*
 * Shows one tab's voice rooms in a two-column grid, with a placeholder view when there are none.
 * Rooms can arrive through showRooms before or after the view exists. The list is kept in rooms
 * and shown again by initViews whenever onCreateView runs. Item clicks from the adapter are
 * forwarded to the listener given to setItemClickListener, so that listener must be set before
 * items can be clicked.
 */
package com.obvadex.renrenplay.android.desktop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.home.adapters.VoiceRoomListAdapter;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomTabFragment extends Fragment {
    private RecyclerView recyclerView;
    private View.OnClickListener itemClickListener;
    private VoiceRoomListAdapter adapter;
    private View emptyView;
    public String tabName;

    private OnRoomsReadyListener roomsReadyListener;

    /**
     * The last non-empty list passed to showRooms, kept so a recreated view can redisplay it.
     */
    private List<VoiceRoomListBean.Data> rooms;
    /**
     * Runs on every onCreateView, so a recreated view gets a fresh adapter showing any stored
     * rooms and a two-column grid.
     */
    private void initViews(View root) {
        // A null list is replaced by an empty one so the isEmpty check below works.
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        recyclerView = (RecyclerView) root.findViewById(R.id.rv);
        emptyView = root.findViewById(R.id.include_nodata);
        adapter = new VoiceRoomListAdapter(getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The placeholder stays as the layout declares it unless stored rooms exist.
        if (!rooms.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            adapter.setNewInstance(rooms);
        }
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so a listener set after the view was built still
                // receives clicks.
                itemClickListener.onClick(v);
            }
        });
    }

    public void showRooms(List<VoiceRoomListBean.Data> rooms) {
        // An empty list takes effect only once the view exists. Before onCreateView it is ignored,
        // and any previously stored rooms remain.
        if (rooms.size() == 0) {
            if (emptyView != null) {
                this.rooms = null;
                adapter.setNewInstance(null);
                // tabName is read here, so setTabName must have been called before an empty list
                // arrives. The tab whose name equals this literal gets display mode 1, and every
                // other tab gets mode 0.
                if (tabName.equals("推荐")) {
                    adapter.setDisplayMode(1);
                }else {
                    adapter.setDisplayMode(0);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-empty list is stored even before the view exists. If adapter is still null,
            // initViews shows the list later.
            this.rooms = rooms;
            if (adapter != null) {
                emptyView.setVisibility(View.GONE);
                adapter.setNewInstance(rooms);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setRoomsReadyListener(OnRoomsReadyListener roomsReadyListener) {
        this.roomsReadyListener = roomsReadyListener;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
        initViews(rootView);
        return rootView;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    /**
     * Declared for callers that want the room list's view. The fragment only stores the listener
     * given to setRoomsReadyListener.
     */
    public interface OnRoomsReadyListener {
        void onRoomsReady(CommonRecycleView recyclerView);
    }
}
