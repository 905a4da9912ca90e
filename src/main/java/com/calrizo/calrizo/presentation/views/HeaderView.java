package com.calrizo.calrizo.presentation.views;

import android.content.Context;
import android.widget.TextView;

/** The module's title as a header in the host's frame; taps go to the host's listener. */
public class HeaderView extends TextView {
    public interface Listener {
        void onHeaderClick();

        /** Used while the host listens to nothing. */
        Listener NONE = () -> {
        };
    }

    public HeaderView(Context context, CharSequence title, Listener listener) {
        super(context);
        setText(title);
        setOnClickListener(view -> listener.onHeaderClick());
    }
}
