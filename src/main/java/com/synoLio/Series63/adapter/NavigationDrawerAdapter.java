/*
 * Drives the navigation drawer list, where each row is one string from the navigation_drawer_items
 * array resource. A tap maps the row's position to an action and then closes the drawer. Most rows
 * post a FragmentEvent on the default EventBus, while others open the mail composer or post a
 * RestorePurchaseEvent. Row 1 also carries a notification badge whose visibility and count come
 * from setNotificationCount.
 */
package com.synoLio.Series63.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.activity.MainActivity;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.event.RestorePurchaseEvent;
import com.synoLio.Series63.util.Util;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<String> navigationItems;
    private DrawerLayout drawerLayout;
    private boolean isBadgeVisible = false;
    private int notificationCount = 0;
    private Activity activity;


    /**
     * The inflater, item list and references are set only for a non-null activity, and
     * getItemCount and onCreateViewHolder read them, so an activity is required.
     */
    public NavigationDrawerAdapter(Activity activity, DrawerLayout drawerLayout) {
        if (activity != null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            navigationItems = Arrays.asList(activity.getResources().getStringArray(R.array.navigation_drawer_items));
            this.drawerLayout = drawerLayout;
            this.activity = activity;
        }
    }

    /**
     * Stores the badge state and redraws all rows so row 1 is bound again with it. For example,
     * (true, 3) shows the badge with the text "3".
     */
    public void setNotificationCount(boolean isBadgeVisible, int notificationCount) {
        this.isBadgeVisible = isBadgeVisible;
        this.notificationCount = notificationCount;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationDrawerAdapter.ViewHolder(inflater.inflate(R.layout.row_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String itemString = navigationItems.get(position);
        holder.drawerRowName.setText(itemString);

        // Only row 1 has its badge views set, and other rows keep the layout's defaults. Because
        // the view type equals the position, row 1's holder is not reused for another row.
        if (position == 1) {
            holder.drawerRowBadge.setVisibility(isBadgeVisible ? View.VISIBLE : View.GONE);
            holder.drawerRowBadgeCount.setText(notificationCount + "");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch uses the holder's adapter position at tap time, not the position
                // captured at bind time.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
                        break;
                    case 1:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.QUESTION_OF_DAY));
                        // Row 1 casts the activity to MainActivity, so the adapter must be built
                        // with one.
                        ((MainActivity) activity).removeToolbarNotificationCount();
                        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_QUESTION_OF_THE_DAY_SCREEN_FROM_MENU, activity);
                        break;
                    case 2:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.ABOUT_US));
                        break;
                    case 3:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.ABOUT_AUTHOR));
                        break;
                    case 4:
                        Util.openMailComposer(activity, activity.getString(R.string.aboutUsSendUsFeedbackEmailTitle));
                        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICK_ON_SEND_FEEDBACK, activity);
                        break;
                    case 5:
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.SCHOOLS));
                        break;
                    case 6:
                        EventBus.getDefault().post(new RestorePurchaseEvent());
                        EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
                    default:
                        break;
                }
                // The drawer closes after every tap, including positions that match no case.
                drawerLayout.closeDrawer(Gravity.START);
            }

        });
    }


    @Override
    public int getItemCount() {
        // The row count equals the number of strings in the array resource.
        return navigationItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Each position is its own item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same row.
        return position;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.navigation_drawer_row_name)
        TextView drawerRowName;

        @BindView(R.id.navigation_drawer_row_badge_count)
        TextView drawerRowBadgeCount;

        @BindView(R.id.navigation_drawer_row_badge)
        ConstraintLayout drawerRowBadge;

        View view;
    }
}
