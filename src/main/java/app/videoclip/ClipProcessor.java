package app.videoclip;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.android.customization.model.color.a_2;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.ads.MultiCallback;

/**
 * Writes the video clip (app.background.BackgroundTask kind 19): the part from startMs to endMs of
 * the video read from inputFd is written to an MP4 file, with its sound unless muted, turned by the
 * video's rotation.
 */
public final class ClipProcessor {
    /** The opened input video. */
    public FileDescriptor inputFd;
    /** Set by the clip worker for the job's progress; MultiCallback has no progress step, so nothing is told. */
    public MultiCallback listener;
    /** The part of the video kept, in ms (the clip screen's range); an end not past the start keeps the rest. */
    public long startMs;
    public long endMs;

    /**
     * Copies the input's video track (and audio tracks unless mute) from startMs to endMs into
     * outputPath, its times counted from the clip's first sample. rotation is the code of
     * BindingErrorMessages.rotationOf (1 for 0 degrees to 4 for 270). Without re-encoding, the clip
     * starts at the key frame at or before startMs. The samples are copied as they are: outputSize,
     * effect, bitrate, inputSize, fillMode, speed and mirror would need the frames re-encoded, which
     * nothing in the project does, so they are not applied (the speed goes back to the caller as
     * video_speed, ClipResultRunnable).
     */
    public void process(String outputPath, a_2 outputSize, Object effect, int bitrate, boolean mute,
                        int rotation, a_2 inputSize, int fillMode, float speed, boolean mirror) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputFd);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] outputTracks = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                outputTracks[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video/") || (!mute && mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    outputTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.setOrientationHint(rotation >= 1 && rotation <= 4 ? (rotation - 1) * 90 : 0);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long endUs = endMs > startMs ? endMs * 1000L : Long.MAX_VALUE;
            if (startMs > 0) {
                extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
            long firstUs = -1;
            int track;
            while ((track = extractor.getSampleTrackIndex()) >= 0) {
                long timeUs = extractor.getSampleTime();
                if (timeUs >= endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = timeUs - firstUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (outputTracks[track] >= 0) {
                    muxer.writeSampleData(outputTracks[track], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
