/*
 * Shows each Item as a row with an icon, a bold title and a plain-text description taken from
 * HTML. Rows share one layout and one view type. Each view holder registers itself as its row's
 * click handler and forwards taps, with the row's adapter position, to the ItemClickListener set
 * through setClickListener.
 */
package com.soltevel.thiefapps.simulator.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevel.thiefapps.simulator.R;
import com.soltevel.thiefapps.simulator.module.Item;

import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;

public class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    //Menu Adapter
    private List<Object> mData =  Collections.emptyList();
    private Context mContext;
    private LayoutInflater mInflater;
    Typeface lightTypeface ;
    Typeface boldTypeface ;
    private ItemClickListener mClickListener;


    public ListItemAdapter(Context context, List<Object> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        // Both fonts are loaded once per adapter and applied by each new view holder.
        lightTypeface= Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        boldTypeface= Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        getItemViewType(position);

        // Resolve the item's icon name to a drawable resource
        String mDrawableName = "drawable/" + (((Item) mData.get(position)).getIcon());
        int iconResourceId =
                mContext.getResources().getIdentifier(mDrawableName, null, mContext.getPackageName());
        Drawable drawable = mContext.getResources().getDrawable(iconResourceId);

        MenuItemViewHolder menuholder = (MenuItemViewHolder) holder;
        menuholder.img.setImageDrawable(drawable);
        menuholder .title.setText(((Item) mData.get(position)).getTitle().trim());
        // Jsoup parses the stored HTML and keeps only the body's text, so "<p>Hi <b>you</b></p>"
        // shows as "Hi you".
        String description = Jsoup.parse(((Item) mData.get(position)).getText()).body().text();
        menuholder.desc.setText(description);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
            return 1;
    }

    public Object getItem(int position){
        return mData.get(position);
    }


    //MenuItem View Holder Class
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img;
        public TextView title,desc;


        public MenuItemViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView1);
            title = itemView.findViewById(R.id.textView1);
            title.setTypeface(boldTypeface);
            desc = itemView.findViewById(R.id.description);
            desc.setTypeface(boldTypeface);
            TextView readmore= itemView.findViewById(R.id.textView2);
            readmore.setTypeface(lightTypeface);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Clicks are dropped when no listener is set; the reported position is the holder's
            // current adapter position, which Articles uses to index its list.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
