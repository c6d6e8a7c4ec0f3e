/*
 * Shows FaqsModel entries in a RecyclerView as question rows that can be expanded. Each bound row
 * starts collapsed with the expand arrow, and tapping the question area toggles the answer's
 * visibility and swaps the arrow icon. The adapter keeps the exact list passed to its constructor,
 * and addData refills that same list in place, so the caller's list changes too.
 */
package app.metro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.metro.model.FaqsModel;
import app.metro.vpn.R;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list instance as the constructor argument. addData clears and refills it rather than
     * replacing the reference.
     */
    ArrayList<FaqsModel> faqList;

    public FaqAdapter(Context context, ArrayList<FaqsModel> list) {
        this.context = context;
        this.faqList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView arrowIcon;
        LinearLayout answerLayout;
        TextView answerText;
        RelativeLayout questionLayout;
        TextView questionText;

        public ViewHolder(View view) {
            super(view);
            this.questionLayout = view.findViewById(R.id.rlQuestion);
            this.answerLayout = view.findViewById(R.id.llAnsView);
            this.questionText = view.findViewById(R.id.tvQuestion);
            this.answerText = view.findViewById(R.id.tvAns);
            this.arrowIcon = view.findViewById(R.id.arrow_icon);
        }
    }

    /**
     * clear() runs before addAll(), so passing the adapter's own list empties it and nothing is
     * added back. A null list throws from addAll after the existing items are already cleared.
     */
    public void addData(ArrayList<FaqsModel> list) {
        this.faqList.clear();
        this.faqList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.faqList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FaqsModel faqsModel = this.faqList.get(position);
        holder.questionText.setText(faqsModel.getQuestion());
        holder.answerText.setText(faqsModel.getAnswer());
        // Holders are recycled, so every bind resets the row to collapsed. Without this reset, a
        // row scrolled into view could keep the expanded state of an earlier item.
        holder.answerLayout.setVisibility(View.GONE);
        holder.arrowIcon.setImageResource(R.drawable.ic_expand);
        holder.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer layout's visibility is the only record of expand state. Nothing is
                // stored per position, so an expanded row collapses again when it is rebound.
                if (holder.answerLayout.getVisibility() == View.VISIBLE) {
                    holder.answerLayout.setVisibility(View.GONE);
                    holder.arrowIcon.setImageResource(R.drawable.ic_expand);
                    return;
                }
                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(R.drawable.ic_collapse);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row proper layout params while
        // leaving RecyclerView to attach it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }
}
