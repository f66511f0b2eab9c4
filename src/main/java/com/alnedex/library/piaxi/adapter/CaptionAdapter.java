/*
 * Shows a list of captions as one text row each, colouring rows whose caption reports
 * getTheTitle() gray (#999999) and all other rows white. The adapter owns its caption list, which
 * setCaptions replaces as a whole before redrawing every row. setCurrentPosition stores a position
 * clamped against the current item count and also redraws every row.
 */
package com.alnedex.library.piaxi.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.playdetail.Caption;
import com.alnedex.library.piaxi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder> {
   /**
    * Index into captions, kept in range by setCurrentPosition.
    */
   private int currentPosition;
   private @NonNull List<Caption> captions = new ArrayList<>();

   @NonNull
   public final List<Caption> getCaptions() {
      return this.captions;
   }

   // Clamps the position to the range of the current captions
   public final void setCurrentPosition(int currentPosition) {
      // The order of the checks matters: with 5 captions, 9 becomes 4 and -3 becomes 0. With no
      // captions, 0 passes the first test, then meets 0 >= 0 and is set to -1.
      this.currentPosition = currentPosition;
      if (this.currentPosition < 0) {
         this.currentPosition = 0;
      } else if (this.currentPosition >= this.getItemCount()) {
         this.currentPosition = this.getItemCount() - 1;
      }

      // Every row is redrawn, not only the rows at the old and new positions.
      this.notifyDataSetChanged();
   }

   public void onBindViewHolder(@NonNull CaptionAdapter.CaptionViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // RecyclerView passes only positions below getItemCount(), so get stays inside the list.
      if (this.captions.get(position).getTheTitle()) {
         holder.getTextView().setTextColor(Color.parseColor("#999999"));
      } else {
         holder.getTextView().setTextColor(Color.parseColor("#FFFFFF"));
      }

      holder.getTextView().setText(this.captions.get(position).getText());
   }

   public int getItemCount() {
      return this.captions.size();
   }

   public final void setCaptions(@NonNull ArrayList<Caption> data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      // The entries are copied into the adapter's own list, so later changes to data itself do not
      // reach the adapter.
      this.captions.clear();
      this.captions.addAll(data);
      this.notifyDataSetChanged();
   }

   @NonNull
   public CaptionAdapter.CaptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
      // the item layout's layout params apply.
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.piaxi_play_detail_item_caption, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…m_caption, parent, false)");
      return new CaptionAdapter.CaptionViewHolder(inflate);
   }

   public static final class CaptionViewHolder extends RecyclerView.ViewHolder {
      private @NonNull TextView textView;

      @NonNull
      public final TextView getTextView() {
         return this.textView;
      }

      public CaptionViewHolder(@NonNull View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         // The lookup runs once per holder, so binding a recycled row needs no further
         // findViewById.
         View view = itemView.findViewById(R.id.textView);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.textView)");
         this.textView = (TextView)view;
      }
   }
}
