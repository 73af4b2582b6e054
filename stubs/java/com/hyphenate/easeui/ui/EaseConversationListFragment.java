/*
 * Stand-in for Hyphenate's EaseUI kit (com.hyphenate.easeui; not served here):
 * a plain list built in code of the logged-in user's conversations, newest first (peer, last
 * message, unread count); tapping one tells the EaseConversationListItemClickListener.
 */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds its screen in code: a title bar, an empty-state text and a RecyclerView. After activity
 * creation and on each resume, refresh reloads the logged-in user's conversations that have a last
 * message, newest first, and tapping a row hands that conversation to the click listener. Unlike
 * EaseUI, whose fragment inflates its own layout with a search box, this stub has no search field.
 * Each row shows only the peer name with its unread count, and the last message's text when that
 * message is a text message.
 */
public class EaseConversationListFragment extends EaseBaseFragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationListItemClickListener itemClickListener;
    private RecyclerView list;
    private TextView empty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(makeTitleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.setText("会话");
        empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(Color.parseColor("#999999"));
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        empty.setPadding(0, padding, 0, padding);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ConversationRows());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void setUpView() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Reloads the conversations (on the main thread, whatever thread calls). */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (list == null) {
                return;
            }
            conversations.clear();
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                if (conversation.getLastMessage() != null) {
                    conversations.add(conversation);
                }
            }
            Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
            empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            list.getAdapter().notifyDataSetChanged();
        });
    }

    private class ConversationRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.parseColor("#333333"));
            TextView last = new TextView(parent.getContext());
            last.setTextColor(Color.parseColor("#999999"));
            last.setSingleLine(true);
            row.addView(name);
            row.addView(last);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onListItemClicked(conversations.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EMConversation conversation = conversations.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            int unread = conversation.getUnreadMsgCount();
            ((TextView) row.getChildAt(0)).setText(unread > 0
                    ? conversation.conversationId() + " (" + unread + ")" : conversation.conversationId());
            EMMessage last = conversation.getLastMessage();
            ((TextView) row.getChildAt(1)).setText(last != null && last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
