package org.raltero.twelve.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.DisplayInfo;
import app.ui.collectors.ActionsKt;

import org.raltero.twelve.R;

// The stats dialog over the now-playing screen: the playing track's output format and MIME type, or that there are none.
public class NowPlayingStatsDialogFragment extends h0.z_2 {
    public static E3.d_2[] $$delegatedProperties = new E3.d_2[4];

    public final ViewDelegate statusListItem$delegate = new ViewDelegate(R.id.statusListItem);
    public final ViewDelegate statsLayout$delegate = new ViewDelegate(R.id.statsLayout);

    // Finds a view of the fragment by id on each access.
    public static final class ViewDelegate {
        public final int viewId;

        public ViewDelegate(int viewId) {
            this.viewId = viewId;
        }

        public Object a(Object thisRef, E3.d_2 property) {
            return ((h0.z_2) thisRef).S().findViewById(viewId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_now_playing_stats_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActionsKt.collectNowPlayingStats(this);
    }

    // Sample rate, channel count and encoding (a DisplayInfo), or nothing.
    public final void handleAudioFormat(Object value) {
        DisplayInfo info = (DisplayInfo) value;
        String encoding = info == null || info.encoding == null ? "?" : info.encoding.name();
        ((TextView) S().findViewById(R.id.audioFormatTextView)).setText(
                info == null ? null : R().getString(R.string.stats_audio_format, info.sampleRate, info.channelCount, encoding));
    }

    public final void handleMimeType(Object value) {
        ((TextView) S().findViewById(R.id.mimeTypeTextView)).setText((String) value);
    }
}
