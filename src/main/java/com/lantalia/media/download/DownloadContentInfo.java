package com.lantalia.media.download;

import com.lantalia.media.MediaPlayer;

import i.n.i.b.a.s.e.bi;
import i.n.i.b.a.s.e.pc;
import i.n.i.b.a.s.e.qc;
import i.n.i.b.a.s.e.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to track information in a downloaded content.
 *
 */
public class DownloadContentInfo {

    private final bi.a mappedTrackInfo;

    public DownloadContentInfo(bi.a mappedTrackInfo) {
        this.mappedTrackInfo = mappedTrackInfo;
    }

    /**
     * @deprecated Use {@link #getAdaptiveSupportForTrackType(int, int, boolean)} instead.
     */
    @Deprecated
    public boolean getAdaptiveSupport(int rendererIndex, int groupIndex,
                                      boolean allowExceedsCapabilities) {
        // Any nonzero result counts as adaptive support.
        return mappedTrackInfo.a(rendererIndex, groupIndex, allowExceedsCapabilities) != 0;
    }

    /**
     * Returns whether a track group supports adaptation.
     *
     * @param trackType                The track type of the tracks in the group.
     * @param groupIndex               The group index.
     * @param allowExceedsCapabilities If true, tracks that exceed the renderer's capabilities are also
     *                                 taken into account.
     * @return Whether adaptation within the group is supported.
     */
    public boolean getAdaptiveSupportForTrackType(int trackType, int groupIndex,
                                                  boolean allowExceedsCapabilities) {
        // The renderer index is looked up from the track type on every call, so callers never deal
        // with renderer order.
        int rendererIndex = a.a(trackType, mappedTrackInfo);
        return mappedTrackInfo.a(rendererIndex, groupIndex, allowExceedsCapabilities) != 0;
    }

    /**
     * @deprecated Use the track-type based methods instead.
     */
    @Deprecated
    public int getRendererCount() {
        return mappedTrackInfo.a();
    }

    /**
     * Returns the list of {@link MediaPlayer.TrackInfo} for the given track type.
     *
     * @param trackType The track type of interest.
     */
    public List<MediaPlayer.TrackInfo> getTrackInfoForTrackType(int trackType) {
        // Each call builds a new list with one entry per track group of the renderer, in group
        // order; an empty group list gives an empty result.
        int rendererIndex = a.a(trackType, mappedTrackInfo);
        // -1 means no renderer handles this track type
        if (rendererIndex == -1) {
            throw new IllegalStateException("track type is not mapped to renderer index");
        }

        qc trackGroups = mappedTrackInfo.b(rendererIndex);
        List<MediaPlayer.TrackInfo> trackInfoList = new ArrayList<>();
        for (int i = 0; i < trackGroups.b; i++) {
            pc trackGroup = trackGroups.a(i);
            // Formats are copied into a fresh array sized to the group's track count, in track
            // order.
            u[] formats = new u[trackGroup.b];
            for (int j = 0; j < trackGroup.b; j++) {
                formats[j] = trackGroup.a(j);
            }
            // The group index i is passed on so that each entry refers back to its position among
            // the renderer's groups.
            trackInfoList.add(MediaPlayer.getSingleTrackInfo(trackType, rendererIndex, i, formats, null));
        }

        return trackInfoList;
    }

    /**
     * @deprecated Use {@link #getTrackSupportForTrackType(int, int, int)} instead.
     */
    @Deprecated
    public boolean getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
        // A result of exactly 4 counts as supported; any other value, including partial support
        // codes, yields false.
        return mappedTrackInfo.a(rendererIndex, groupIndex, trackIndex) == 4;
    }

    /**
     * Returns whether a track is fully supported.
     *
     * @param trackType  The track type of the group.
     * @param groupIndex The group index.
     * @param trackIndex The track index within the group.
     * @return Whether the track's format is handled.
     */
    public boolean getTrackSupportForTrackType(int trackType, int groupIndex, int trackIndex) {
        int rendererIndex = a.a(trackType, mappedTrackInfo);
        // Only a result of exactly 4 counts as support. The renderer index is not checked for -1
        // here, unlike in getTrackInfoForTrackType.
        return mappedTrackInfo.a(rendererIndex, groupIndex, trackIndex) == 4;
    }

}
