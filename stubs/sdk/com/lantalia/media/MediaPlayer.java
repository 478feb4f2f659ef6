/*
 * Stand-in for the lantalia media player SDK's MediaPlayer, a DRM video player that is not served
 * here. It is plain: it decodes and renders nothing (its views are labelled placeholders). It keeps
 * the state its calls give it (data source, configuration, prepared, playing, position, selected
 * tracks), reads the track list and the length from the HLS or DASH manifest at the data source,
 * asks for a stream's AES-128 key through the KeyRequestFilter, and fires its listeners in a player's
 * order: video size then prepared; error then, unless handled, completion; completion at the end of
 * a stream that has an end. It decrypts nothing, so it asks no Widevine licence server for keys: the
 * DRM settings of the configuration are only kept.
 */
package com.lantalia.media;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.lantalia.media.filter.KeyRequestFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPlayer {
    public static final int TRACK_TYPE_VIDEO = 1;
    public static final int TRACK_TYPE_AUDIO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    private static final int MEDIA_ERROR = 1;
    private static final int ERROR_IO = -1004;

    public interface OnPreparedListener { void onPrepared(MediaPlayer mp); }
    public interface OnErrorListener { boolean onError(MediaPlayer mp, int what, int extra); }
    public interface OnCompletionListener { void onCompletion(MediaPlayer mp); }
    public interface OnVideoSizeChangedListener { void onVideoSizeChanged(MediaPlayer mp, int width, int height); }
    public interface OnTimedTextListener { void onTimedText(MediaPlayer mp, TimedText text); }
    public interface OnInfoListener { boolean onInfo(MediaPlayer mp, int what, int arg1, int arg2); }

    public static class TimedText {
        private final String text;
        public TimedText(String text) { this.text = text; }
        public String getText() { return text; }
    }

    public static class Representation {
        private final int videoWidth, videoHeight, bitrate;
        Representation(int videoWidth, int videoHeight, int bitrate) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.bitrate = bitrate;
        }
        public int getVideoWidth() { return videoWidth; }
        public int getVideoHeight() { return videoHeight; }
        public int getBitrate() { return bitrate; }
    }

    public static class TrackInfo {
        private final int trackType;
        private final String language, name;
        private final Representation[] representations;
        TrackInfo(int trackType, String language, String name, Representation[] representations) {
            this.trackType = trackType;
            this.language = language;
            this.name = name;
            this.representations = representations;
        }
        public int getTrackType() { return trackType; }
        public String getLanguage() { return language; }
        public Representation[] getRepresentations() { return representations; }
    }

    public static class ViewInfo {
        private final View view;
        ViewInfo(View view) { this.view = view; }
        public View getView() { return view; }
    }

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR, END }

    private final Handler main = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    // Raised by reset and release, so work started before them reports nothing.
    private int generation;
    private Context context;
    private Uri dataSource;
    private KeyRequestFilter keyRequestFilter;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnTimedTextListener onTimedText;
    private OnInfoListener onInfo;
    private TrackInfo[] tracks = new TrackInfo[0];
    private final Set<Integer> selectedTracks = new LinkedHashSet<>();
    private final Map<Integer, int[]> selectedRepresentations = new HashMap<>();
    private View[] angleViews;
    private TextView primaryView;
    private SurfaceHolder display;
    private boolean multiAngle, screenOnWhilePlaying;
    // -1 while the stream has no end (live).
    private long durationMs = -1;
    private long positionMs, playingSince, preparedAt;

    public void setDataSource(Context context, Uri uri) {
        if (state != State.IDLE) throw new IllegalStateException("setDataSource in state " + state);
        this.context = context;
        this.dataSource = uri;
        state = State.INITIALIZED;
    }

    public void setKeyRequestFilter(KeyRequestFilter filter) { keyRequestFilter = filter; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChanged = l; }
    public void setOnTimedTextListener(OnTimedTextListener l) { onTimedText = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        applyScreenOn();
    }

    public void setMultiAngle() { multiAngle = true; }

    public void setScreenOnWhilePlaying(boolean on) {
        screenOnWhilePlaying = on;
        applyScreenOn();
    }

    public void prepareAsync(PlayerConfiguration configuration) {
        if (state != State.INITIALIZED) throw new IllegalStateException("prepareAsync in state " + state);
        state = State.PREPARING;
        final int started = generation;
        final Uri uri = dataSource;
        new Thread(() -> {
            try {
                String manifest = fetch(uri.toString());
                List<TrackInfo> found = new ArrayList<>();
                long duration;
                if (manifest.contains("<MPD")) {
                    duration = readDash(manifest, found);
                } else {
                    duration = readHls(uri.toString(), manifest, configuration.getBoolean("ENABLE_HLS_VIDEO_RENDITION_GROUP"), found);
                }
                long length = duration;
                int initialVideo = configuration.getInt("INITIAL_VIDEO_TRACK_INDEX", -1);
                main.post(() -> prepared(started, found, length, initialVideo));
            } catch (IOException | RuntimeException e) {
                main.post(() -> failed(started, ERROR_IO));
            }
        }).start();
    }

    private void prepared(int started, List<TrackInfo> found, long duration, int initialVideo) {
        if (started != generation) return;
        tracks = found.toArray(new TrackInfo[0]);
        durationMs = duration;
        positionMs = 0;
        preparedAt = SystemClock.elapsedRealtime();
        selectedTracks.clear();
        selectedRepresentations.clear();
        // One video track (the first, or the configured angle), every audio track, no text track.
        boolean videoChosen = false;
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].trackType == TRACK_TYPE_VIDEO && !videoChosen && (initialVideo == -1 || initialVideo == i)) {
                selectedTracks.add(i);
                videoChosen = true;
            } else if (tracks[i].trackType == TRACK_TYPE_AUDIO) {
                selectedTracks.add(i);
            }
        }
        state = State.PREPARED;
        videoSizeChanged();
        if (onPrepared != null) onPrepared.onPrepared(this);
    }

    private void failed(int started, int extra) {
        if (started != generation) return;
        state = State.ERROR;
        boolean handled = onError != null && onError.onError(this, MEDIA_ERROR, extra);
        if (!handled && started == generation && onCompletion != null) onCompletion.onCompletion(this);
    }

    public void start() {
        if (state == State.STARTED) return;
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        if (state == State.COMPLETED) positionMs = 0;
        state = State.STARTED;
        playingSince = SystemClock.elapsedRealtime();
        applyScreenOn();
        scheduleCompletion();
    }

    public void pause() {
        if (state == State.PAUSED) return;
        if (state != State.STARTED) throw new IllegalStateException("pause in state " + state);
        positionMs = position();
        state = State.PAUSED;
        main.removeCallbacksAndMessages(null);
        applyScreenOn();
    }

    public void seekTo(long ms) {
        positionMs = durationMs >= 0 ? Math.min(ms, durationMs) : ms;
        playingSince = SystemClock.elapsedRealtime();
        if (state == State.STARTED) scheduleCompletion();
    }

    public boolean isLive() { return durationMs < 0; }

    /** The live edge: how far a live stream has gone on since it was prepared. */
    public long getLivePosition() { return SystemClock.elapsedRealtime() - preparedAt; }

    public void reset() {
        generation++;
        main.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        tracks = new TrackInfo[0];
        selectedTracks.clear();
        selectedRepresentations.clear();
        angleViews = null;
        primaryView = null;
        multiAngle = false;
        durationMs = -1;
        positionMs = 0;
        applyScreenOn();
        display = null;
    }

    public void release() {
        reset();
        state = State.END;
    }

    public TrackInfo[] getTrackInfo() { return tracks.clone(); }

    public void selectTrack(int index) { selectTrack(index, null, false); }

    public void selectTrack(int index, int[] representations) { selectTrack(index, representations, false); }

    /** Selects a track; a video track replaces the video track in use (one angle at a time). */
    public void selectTrack(int index, int[] representations, boolean smooth) {
        if (index < 0 || index >= tracks.length) throw new IllegalArgumentException("no track " + index);
        if (tracks[index].trackType == TRACK_TYPE_VIDEO) {
            for (int i = 0; i < tracks.length; i++) {
                if (i != index && tracks[i].trackType == TRACK_TYPE_VIDEO) selectedTracks.remove(i);
            }
        }
        selectedTracks.add(index);
        if (representations == null) selectedRepresentations.remove(index);
        else selectedRepresentations.put(index, representations.clone());
        if (tracks[index].trackType == TRACK_TYPE_VIDEO) {
            if (primaryView != null) primaryView.setText(tracks[index].name);
            videoSizeChanged();
        }
    }

    public void deselectTrack(int index) {
        selectedTracks.remove(index);
        selectedRepresentations.remove(index);
    }

    /** The view of the angle in use (multi-angle playback). */
    public View getPrimaryView() {
        if (primaryView == null) {
            primaryView = label(selectedVideo() == -1 ? "" : tracks[selectedVideo()].name, 0xFF202020);
        }
        return primaryView;
    }

    /** One small view per angle (video track), in track order. */
    public ViewInfo[] getThumbnailViews() {
        List<ViewInfo> views = new ArrayList<>();
        if (angleViews == null) angleViews = new View[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].trackType != TRACK_TYPE_VIDEO) continue;
            if (angleViews[i] == null) angleViews[i] = label(tracks[i].name, 0xFF404040);
            views.add(new ViewInfo(angleViews[i]));
        }
        return views.toArray(new ViewInfo[0]);
    }

    /** Asks the platform's decoders, as the player's renderer would. */
    public static boolean isVideoCodecSupported(String mimeType, boolean secure, int width, int height) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) continue;
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) continue;
                if (caps.getVideoCapabilities() != null && caps.getVideoCapabilities().isSizeSupported(width, height)) return true;
            }
        }
        return false;
    }

    private int selectedVideo() {
        for (int i : selectedTracks) if (tracks[i].trackType == TRACK_TYPE_VIDEO) return i;
        return -1;
    }

    private long position() {
        if (state != State.STARTED) return positionMs;
        long at = positionMs + SystemClock.elapsedRealtime() - playingSince;
        return durationMs >= 0 ? Math.min(at, durationMs) : at;
    }

    private void scheduleCompletion() {
        main.removeCallbacksAndMessages(null);
        if (durationMs < 0) return;
        final int started = generation;
        main.postDelayed(() -> {
            if (started != generation || state != State.STARTED) return;
            positionMs = durationMs;
            state = State.COMPLETED;
            applyScreenOn();
            if (onCompletion != null) onCompletion.onCompletion(this);
        }, Math.max(0, durationMs - positionMs));
    }

    private void videoSizeChanged() {
        int video = selectedVideo();
        if (video == -1 || onVideoSizeChanged == null) return;
        Representation best = null;
        Representation[] reps = tracks[video].representations;
        int[] allowed = selectedRepresentations.get(video);
        for (int i = 0; i < reps.length; i++) {
            if (allowed != null && !contains(allowed, i)) continue;
            if (best == null || reps[i].bitrate > best.bitrate) best = reps[i];
        }
        if (best != null && best.videoWidth > 0 && best.videoHeight > 0) {
            onVideoSizeChanged.onVideoSizeChanged(this, best.videoWidth, best.videoHeight);
        }
    }

    private void applyScreenOn() {
        if (display != null) display.setKeepScreenOn(screenOnWhilePlaying && state == State.STARTED);
    }

    private TextView label(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    /** Reads an HLS master (or media) playlist; returns the length in ms, or -1 for a live stream. */
    private long readHls(String url, String manifest, boolean angleGroups, List<TrackInfo> out) throws IOException {
        List<Representation> variants = new ArrayList<>();
        List<TrackInfo> angles = new ArrayList<>(), audio = new ArrayList<>(), text = new ArrayList<>();
        String firstVariant = null;
        String[] lines = manifest.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> a = attributes(line);
                String[] size = a.getOrDefault("RESOLUTION", "0x0").split("x");
                variants.add(new Representation(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                        Integer.parseInt(a.getOrDefault("BANDWIDTH", "0"))));
                if (firstVariant == null && i + 1 < lines.length) firstVariant = lines[i + 1].trim();
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> a = attributes(line);
                String type = a.get("TYPE");
                TrackInfo track = new TrackInfo("VIDEO".equals(type) ? TRACK_TYPE_VIDEO : "AUDIO".equals(type) ? TRACK_TYPE_AUDIO : TRACK_TYPE_TEXT,
                        a.getOrDefault("LANGUAGE", "und"), a.getOrDefault("NAME", ""), null);
                if ("VIDEO".equals(type)) angles.add(track);
                else if ("AUDIO".equals(type)) audio.add(track);
                else if ("SUBTITLES".equals(type)) text.add(track);
            }
        }
        Representation[] reps = variants.isEmpty() ? new Representation[]{new Representation(0, 0, 0)} : variants.toArray(new Representation[0]);
        if (angleGroups && !angles.isEmpty()) {
            for (TrackInfo angle : angles) out.add(new TrackInfo(TRACK_TYPE_VIDEO, angle.language, angle.name, reps));
        } else {
            out.add(new TrackInfo(TRACK_TYPE_VIDEO, "und", "", reps));
        }
        out.addAll(audio);
        out.addAll(text);
        String media = firstVariant == null ? manifest : fetch(resolve(url, firstVariant));
        String mediaUrl = firstVariant == null ? url : resolve(url, firstVariant);
        Matcher key = Pattern.compile("#EXT-X-KEY:.*").matcher(media);
        if (key.find()) {
            Map<String, String> a = attributes(key.group());
            if ("AES-128".equals(a.get("METHOD")) && a.containsKey("URI")) {
                KeyRequestFilter.KeyRequest request = new KeyRequestFilter.KeyRequest("AES-128", resolve(mediaUrl, a.get("URI")));
                if (keyRequestFilter != null) keyRequestFilter.onKeyRequest(request);
                fetchKey(request);
            }
        }
        if (!media.contains("#EXT-X-ENDLIST")) return -1;
        double seconds = 0;
        Matcher inf = Pattern.compile("#EXTINF:([0-9.]+)").matcher(media);
        while (inf.find()) seconds += Double.parseDouble(inf.group(1));
        return (long) (seconds * 1000);
    }

    /** Reads a DASH manifest; returns the length in ms, or -1 for a dynamic (live) one. */
    private long readDash(String manifest, List<TrackInfo> out) {
        Matcher set = Pattern.compile("<AdaptationSet([^>]*)>(.*?)</AdaptationSet>", Pattern.DOTALL).matcher(manifest);
        List<TrackInfo> audio = new ArrayList<>(), text = new ArrayList<>();
        while (set.find()) {
            Map<String, String> a = attributes(set.group(1));
            String kind = a.getOrDefault("contentType", a.getOrDefault("mimeType", ""));
            List<Representation> reps = new ArrayList<>();
            Matcher rep = Pattern.compile("<Representation([^>]*)>?").matcher(set.group(2));
            while (rep.find()) {
                Map<String, String> r = attributes(rep.group(1));
                reps.add(new Representation(Integer.parseInt(r.getOrDefault("width", "0")),
                        Integer.parseInt(r.getOrDefault("height", "0")), Integer.parseInt(r.getOrDefault("bandwidth", "0"))));
            }
            String lang = a.getOrDefault("lang", "und");
            if (kind.startsWith("video")) out.add(new TrackInfo(TRACK_TYPE_VIDEO, lang, a.getOrDefault("id", ""), reps.toArray(new Representation[0])));
            else if (kind.startsWith("audio")) audio.add(new TrackInfo(TRACK_TYPE_AUDIO, lang, "", null));
            else text.add(new TrackInfo(TRACK_TYPE_TEXT, lang, "", null));
        }
        out.addAll(audio);
        out.addAll(text);
        Map<String, String> mpd = attributes(manifest.substring(manifest.indexOf("<MPD"), manifest.indexOf('>', manifest.indexOf("<MPD"))));
        Matcher length = Pattern.compile("PT(?:([0-9.]+)H)?(?:([0-9.]+)M)?(?:([0-9.]+)S)?").matcher(mpd.getOrDefault("mediaPresentationDuration", ""));
        if ("dynamic".equals(mpd.get("type")) || !length.matches()) return -1;
        double seconds = 0;
        for (int g = 1; g <= 3; g++) {
            if (length.group(g) != null) seconds += Double.parseDouble(length.group(g)) * new int[]{3600, 60, 1}[g - 1];
        }
        return (long) (seconds * 1000);
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("([A-Za-z0-9-]+)=(\"[^\"]*\"|[^,\\s]*)").matcher(text);
        while (m.find()) map.put(m.group(1), m.group(2).replace("\"", ""));
        return map;
    }

    private static String resolve(String base, String ref) {
        try {
            return new URL(new URL(base), ref).toString();
        } catch (IOException e) {
            return ref;
        }
    }

    private void fetchKey(KeyRequestFilter.KeyRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        read(connection);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return read(connection);
    }

    private static String read(HttpURLConnection connection) throws IOException {
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + connection.getURL());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }
}
