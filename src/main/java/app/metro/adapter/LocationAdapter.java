/*
 * Lists Server entries with a flag image, a display name and a Free or Premium badge, and forwards
 * row taps to an optional ItemClickListener. Whether a tap goes through depends on two values: the
 * user's tier read from UserDefaults and the tapped server's tier. The code treats 1 as free for
 * both. setData swaps the backing list reference and redraws every row.
 */
package app.metro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.metro.model.Server;
import app.metro.vpn.R;
import app.utils.UserDefaults;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private Context context;
    private ItemClickListener mClickListener;
    /**
     * Created once in the constructor from the adapter's context. Each tap reads the current user
     * tier from it, so a tier change takes effect without rebuilding the adapter.
     */
    public UserDefaults defaults;
    private ArrayList<Server> serverList;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView flagImage;
        TextView nameText;
        RelativeLayout premiumBackground;
        TextView typeText;

        ViewHolder(View itemView) {
            super(itemView);
            this.flagImage = itemView.findViewById(R.id.iv_flag);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.typeText = itemView.findViewById(R.id.iv_type);
            this.premiumBackground = itemView.findViewById(R.id.iv_premium_bg);
        }
    }

    public LocationAdapter(Context context, ArrayList<Server> list) {
        this.context = context;
        this.serverList = list;
        this.defaults = new UserDefaults(context);
    }

    @Override
    public int getItemCount() {
        return this.serverList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Server server = this.serverList.get(position);
        // Glide loads the flag URL asynchronously and crops it to a circle before placing it in
        // the row's image view.
        Glide.with(this.context).load(server.getFlagImageUrl()).apply(RequestOptions.circleCropTransform()).into(holder.flagImage).onLoadFailed(this.context.getResources().getDrawable(R.mipmap.ic_language));
        holder.nameText.setText(server.getDisplayString());
        // Only tier 3 gets the premium background and label. Tiers 1 and 2, free and trial in
        // Server's numbering, both show "Free".
        if (server.getIsFreeOrTrialOrPremium() == 3) {
            holder.premiumBackground.setBackgroundResource(R.drawable.bg_premium);
            holder.typeText.setText("Premium");
        } else {
            holder.premiumBackground.setBackgroundResource(R.drawable.bg_free_text);
            holder.typeText.setText("Free");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose tier is not 1 may pick any server. A tier-1 user may pick only
                // tier-1 servers: for example, a tier-1 user tapping a tier-2 or tier-3 server
                // gets a snackbar and no callback. Each callback path null-checks the listener
                // because setClickListener may never have been called.
                if (defaults.getIsFreeOrTrialOrPremium() != 1) {
                    if (mClickListener != null) {
                        // position is the value captured when this row was bound, passed as is to
                        // the listener.
                        mClickListener.onItemClick(view, position);
                    }
                } else if (server.getIsFreeOrTrialOrPremium() != 1) {
                    Snackbar.make(view, "Free users can't select premium server", Snackbar.LENGTH_SHORT).show();
                } else if (mClickListener != null) {
                    mClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_location, parent, false));
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to it
     * appear on the next bind.
     */
    public void setData(ArrayList<Server> list) {
        this.serverList = list;
        notifyDataSetChanged();
    }
}
