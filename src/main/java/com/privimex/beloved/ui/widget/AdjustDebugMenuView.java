/*
 * Shows the secondary debug log as a RecyclerView list and keeps it current. init inflates the
 * shared debug-menu layout, attaches a LogAdjustAdapter and loads DebugLogger.getSecondaryLogs().
 * While the view is attached to a window it is registered on the default EventBus, and each posted
 * ExploreSearchFilter is appended and followed by a delayed scroll to the last row. Three click
 * targets reload the list, clear the logs and reload, or call clearLog().
 */
package com.privimex.beloved.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.filter.ExploreSearchFilter;
import app.state.DebugLogger;
import app.util.DebugMenus;

import com.privimex.beloved.R;
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper;
import com.privimex.beloved.databinding.ViewDebugMenuBinding;
import com.privimex.beloved.log.LogAdjustAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdjustDebugMenuView extends LinearLayout implements View.OnClickListener {

    public LogAdjustAdapter adapter;
    public ViewDebugMenuBinding binding;

    public AdjustDebugMenuView(Context context) {
        this(context, null);
    }

    public AdjustDebugMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before bindClickListeners, which reads the binding that init creates.
     */
    public AdjustDebugMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        bindClickListeners();
    }

    /**
     * Only forwards to DebugMenus.INSTANCE.showAdjustMenu(), and is run by the
     * debug_menu_value_text click.
     */
    public final void clearLog() {
        DebugMenus.INSTANCE.showAdjustMenu();
    }

    public final void init(Context context) {
        binding = ViewDebugMenuBinding.inflate(LayoutInflater.from(context), this, true);

        adapter = new LogAdjustAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceItems(DebugLogger.getSecondaryLogs());
    }

    public final void bindClickListeners() {
        binding.statusText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
    }

    public final void scrollToBottom() {
        // With 5 items this scrolls to position 4.
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events reach onLogAdd only between this call and onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.statusText:
                adapter.replaceItems(DebugLogger.getSecondaryLogs());
                break;

            case R.id.debug_menu_label_text:
                DebugLogger.clearLogs();
                adapter.replaceItems(DebugLogger.getSecondaryLogs());
                break;

            case R.id.debug_menu_value_text:
                clearLog();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the register call so the bus stops delivering to, and referencing, a detached
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers here on the UI thread, which the adapter and RecyclerView calls
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogAdd(ExploreSearchFilter log) {
        if (adapter != null) {
            adapter.addItem(log);

            // Posting with a 100 ms delay runs the scroll after this handler returns, not inside
            // it.
            binding.recyclerView.postDelayed(AdjustDebugMenuView.this::scrollToBottom, 100);
        }
    }

}
