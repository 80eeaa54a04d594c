/*
 * Gathers unrelated behaviours behind one class: straight-edge drawing for shapes, logging of
 * profile-installer results, an empty iterator and an empty sample source, codec listing and
 * creation through the platform MediaCodec APIs, preference summaries, load-retry decisions,
 * paired channel opening, font matching and argument bundles for navigation. Instance methods that
 * switch on the final kind field take their branch from it, while the static helpers read only
 * their arguments. No method keeps state between calls. createAdapter and the default openChannel
 * branch close or release whatever they opened when a later step throws.
 */
package app.ui.shape;

import app.callbacks.Destination;
import app.callbacks.DestinationEntry;
import app.callbacks.EntryOwner;

import app.channel.DataChannel;
import app.channel.SongMapper;
import app.channel.ViewModelAction;

import kotlin.jvm.internal.Intrinsics;

import app.chunk.ChunkIterator;

import app.core.CodecAdapter;
import app.core.CodecAdapterFactory;
import app.core.CodecConfiguration;
import app.core.CodecInfo;
import app.core.CodecList;
import app.core.MediaHelper;

import app.decoder.DecoderBuffer;

import app.format.FormatHolder;

import app.io.Closeables;

import app.loading.FallbackChoice;
import app.loading.FatalLoadException;
import app.loading.LoadErrorPolicy;

import app.media.MalformedContentException;

import app.net.flow.CodecController;
import app.net.flow.SyncCodecAdapter;

import app.player.PlayerUtils;

import app.profile.InstallCallback;

import app.models.ProviderIdentifier;

import app.retry.RetryCounts;

import app.source.PermanentSourceException;
import app.source.ResponseCodeException;
import app.source.SourceException;
import app.source.SourceSpec;

import app.spec.PolymorphicDescriptorFactory;

import app.stream.Sink;

import app.system.SystemInfo;

import app.transport.ChannelFactory;

import kotlin.Pair;

import android.content.Context;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class EdgeShape
    implements CodecAdapterFactory,
        CodecList,
        ChunkIterator,
        Sink,
        ChannelFactory,
        InstallCallback,
        LoadErrorPolicy {

  public static EdgeShape defaultInstance;
  public static EdgeShape alternateInstance;
  /**
   * Selects the branch in the switched methods: 9 silences onResult and onDiagnostic, 5 makes
   * openChannel open one channel, and 7 makes getSummary treat the preference as an
   * EditTextPreference.
   */
  public final int kind;

  public EdgeShape(int kind) {
    this.kind = kind;
  }

  /**
   * Kind 15 matches no case label in this class, so every switched method takes its default
   * branch.
   */
  public EdgeShape() {
    kind = 15;
    new ConcurrentHashMap<>();
  }

  private void reserveB() {}

  private void reserveA() {}

  private void reserveC() {}

  private void reserveD(int code, Serializable data) {}

  /**
   * Adds the {@link ShapePath} operations that draw this edge to {@code shapePath}.
   *
   * @param length the length of the edge
   * @param center the horizontal center position of this edge
   * @param interpolation the interpolation of this edge
   * @param shapePath the path which is used to render the edge
   */
  public void drawEdge(float length, float center, float interpolation, ShapePath shapePath) {
    // The base edge is a straight segment to (length, 0); center and interpolation are not read.
    shapePath.lineTo(length, 0);
  }

  /** @return whether this is a {@link TriangleEdgeShape}. */
  public boolean isAlternate() {
    return this instanceof TriangleEdgeShape;
  }

  public float computeScale(float elevationBasedScale, float interpolation) {
    // Ignores both arguments and returns 1.
    return 1.0F;
  }

  @Override
  public void checkError() {
    int kind = this.kind;
  }

  @Override
  public void onResult(int result, Serializable data) {
    // Kind 9 drops every result without logging; any other kind turns the code into a name and
    // logs it under the ProfileInstaller tag.
    switch (kind) {
      case 9:
        return;
      default:
        String message;
        // Code 9 and any unlisted value fall to default and log an empty message.
        switch (result) {
          case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
          case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
          case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
          case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
          case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
          case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
          case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
          case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
          case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
          case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
          default:
            message = "";
        }

        // Results 6, 7 and 8 are errors and carry their exception.
        if ((!(result != 6) ? 1 : 0) == 0 && (!(result != 7) ? 1 : 0) == 0 && (!(result != 8) ? 1 : 0)
            == 0) {
          // Each (!(result != n) ? 1 : 0) term is 1 only when result equals n, so this debug
          // branch runs when result is none of 6, 7, 8. For result 7 the middle term is 1 and the
          // error branch casts data to Throwable, so for those codes data must be a Throwable or
          // null.
          Log.d("ProfileInstaller", message);
        } else Log.e("ProfileInstaller", message, (Throwable) data);

        return;
    }
  }

  @Override
  public void onDiagnostic() {
    // As in onResult, kind 9 stays silent and every other kind logs the fixed diagnostic name.
    switch (kind) {
      case 9:
        return;
      default:
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        return;
    }
  }

  /**
   * Together with isEnded and next, describes a sequence that is already finished: not ready,
   * ended, and next never advances.
   */
  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isEnded() {
    return true;
  }

  @Override
  public boolean next() {
    return false;
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderBuffer buffer, int readFlags) {
    // Every kind takes the default branch: formatHolder is not touched, the buffer's flags are
    // overwritten with 4 and -4 is returned, whatever readFlags holds.
    switch (kind) {
      default:
        buffer.flags = 4;

        return -4;
    }
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

  @Override
  public long getStartTime() {
    // With no elements to report, both time queries throw NoSuchElementException instead of
    // returning a value.
    throw new NoSuchElementException();
  }

  @Override
  public long getEndTime() {
    switch (kind) {
      default:
        throw new NoSuchElementException();
    }
  }

  @Override
  public int getCodecCount() {
    switch (kind) {
      default:
        // Both codec-list queries pass straight through to the platform MediaCodecList for every
        // kind; valid indexes run from 0 to getCodecCount() - 1.
        return MediaCodecList.getCodecCount();
    }
  }

  @Override
  public MediaCodecInfo getCodecInfoAt(int index) {
    switch (kind) {
      default:
        return MediaCodecList.getCodecInfoAt((int) index);
    }
  }

  @Override
  public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
    // Kind 4 and every other kind return false, so no feature is reported as required.
    switch (kind) {
      case 4:
        return false;
      default:
        return false;
    }
  }

  @Override
  public boolean isFeatureSupported(
      String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
    // True only for the exact pair "secure-playback" and "video/avc"; capabilities is not read,
    // and Objects.equals lets either string be null without throwing.
    return Objects.equals(feature, "secure-playback") && Objects.equals(mimeType, "video/avc")
        ? true
        : false;
  }

  public int mapIndex(int dataType) {
    // Data type 7 maps to 6; every other value, negatives included, maps to 3.
    return dataType == 7 ? 6 : 3;
  }

  public CharSequence getSummary(Preference preference) {
    // Kind 7 expects an EditTextPreference and reads g0; every other kind expects a ListPreference
    // and reads z(). A null or empty value is replaced by the not_set string, and the cast throws
    // ClassCastException for the other preference type.
    switch (kind) {
      case 7:
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.g0)
            ? editTextPreference.n.getString(org.raltero.twelve.R.string.not_set)
            : editTextPreference.g0;
      default:
        ListPreference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(listPreference.z())
            ? listPreference.n.getString(org.raltero.twelve.R.string.not_set)
            : listPreference.z();
    }
  }

  public static FallbackChoice getRetryPolicy(
      RetryCounts counts, MediaHelper loadInfo) {
    // loadInfo.data must hold an IOException or null, or this cast throws.
    IOException error = (IOException) loadInfo.data;
    if (error instanceof ResponseCodeException) {
      switch (((ResponseCodeException) error).responseCode) {
        case 403:
        case 404:
        case 410:
        case 416:
        case 500:
        case 503:
          // A fallback is offered only for the listed codes and only while more than one choice
          // remains: total 3 with 1 excluded gives 2 > 1 and a FallbackChoice, while total 2 with
          // 1 excluded gives null.
          if (counts.total - counts.excluded > 1) {
            return new FallbackChoice(2, 60000L);
          }
          return null;
        default:
          break;
      }
    }
    // Other response codes and other exception types never get a fallback.
    return null;
  }

  public static int styleDistance(FontStyle style, FontStyle other) {
    // Distance is 2 for a slant mismatch plus whole hundreds of weight difference, since the
    // division binds before the addition and truncates: 700 upright against 400 italic gives 2 + 3
    // = 5, and 750 against 700 gives 0.
    int otherWeight = other.getWeight();
    int weight = style.getWeight();
    return (style.getSlant() == other.getSlant() ? 0 : 2) + Math.abs(weight - otherWeight)
        / 100;
  }

  public static long getRetryDelay(MediaHelper loadInfo) {
    // The four excluded error types, and a reason-2008 SourceException anywhere in the cause
    // chain, all return -9223372036854775807, which is Long.MIN_VALUE + 1.
    Throwable throwable = (IOException) loadInfo.data;
    if (!(throwable instanceof MalformedContentException)) {
      if (!(throwable instanceof FileNotFoundException)) {
        if (!(throwable instanceof PermanentSourceException)) {
          if (throwable instanceof FatalLoadException) {
            return -9223372036854775807L;
          }
          int defaultReason = SourceException.DEFAULT_REASON;
          // Walk the cause chain; a source error with reason 2008 is not retried.
          Throwable cause;
          for (cause = throwable;
              cause != null
                  && !((cause instanceof SourceException) && ((SourceException) cause).reason == 2008);
              cause = cause.getCause())
            ;
          // cause is null only when the walk ran off the end of the chain without meeting reason
          // 2008.
          if (cause == null) {
            // The delay grows by 1000 for each unit of loadInfo.size above 1 and is capped at
            // 5000: size 1 gives 0, size 3 gives 2000, size 7 or more gives 5000, and size 0 gives
            // -1000.
            return Math.min((loadInfo.size - 1) * 1000, 5000);
          } else {
            return -9223372036854775807L;
          }
        }
      }
    }
    return -9223372036854775807L;
  }

  public DataChannel openChannel(int port) throws IOException {
    switch (kind) {
      // Opens a single channel on the spec for twice the port, so port 3 gives 6.
      case 5:
        ViewModelAction channel = new ViewModelAction();

        channel.open(PolymorphicDescriptorFactory.createSpec(port * 2));

        return channel;
      default:
        SongMapper first = new SongMapper();

        SongMapper second = new SongMapper();
        boolean evenPort = false;
        try {
          // The first channel opens on the spec built from 0, and its actual port is then read
          // back with getPort().
          SourceSpec spec = PolymorphicDescriptorFactory.createSpec(0);
          first.dataSource.open(spec);

          int localPort = first.getPort();
          if (localPort % 2 == 0) {
            evenPort = true;
          }

          // The paired channel uses the neighbouring port.
          SourceSpec pairedSpec =
              PolymorphicDescriptorFactory.createSpec(evenPort ? localPort + 1 : localPort - 1);
          second.dataSource.open(pairedSpec);

          // The channel on the even port is returned, with the odd one attached as its
          // pairedChannel: local 5000 opens 5001 and returns first, while local 5001 opens 5000
          // and returns second.
          if (evenPort) {
            first.pairedChannel = second;
          } else {
            second.pairedChannel = first;
            first = second;
          }

          return first;
        }
        catch (IOException e) {
          // Either channel may already be open when the error hits, so both are closed quietly and
          // the original IOException is the one rethrown.
          Closeables.closeQuietly(first);
          Closeables.closeQuietly(second);
          throw e;
        }
    }
  }

  @Override
  public CodecAdapter createAdapter(
      CodecConfiguration configuration) throws IOException {
    // Declared outside the try so the catch can release a codec that was created but then failed
    // to configure or start; it stays null if createCodec itself threw.
    MediaCodec codec = null;
    try {
      codec = createCodec(configuration);
      Trace.beginSection("configureCodec");
      Surface surface = (Surface) configuration.surface;
      // Flag 8 configures the codec without an output surface (API 35+).
      int flags =
          surface == null
                  && ((CodecInfo) configuration.codecInfo).supportsDetachedSurface
                  && SystemInfo.sdkInt >= 35
              ? 8
              : 0;
      // MediaCodec must be configured before start; each step runs inside its own named trace
      // section.
      codec.configure(
          (MediaFormat) configuration.format, surface, (MediaCrypto) configuration.crypto, flags);
      Trace.endSection();
      Trace.beginSection("startCodec");
      codec.start();
      Trace.endSection();
      return new SyncCodecAdapter(codec, (CodecController) configuration.controller);
    }
    catch (IOException | RuntimeException e) {
      if (codec != null) codec.release();
      throw e;
    }
  }

  public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
    String codecName = ((CodecInfo) configuration.codecInfo).name;
    // The trace section name carries the codec name; createByCodecName can throw IOException,
    // which the signature passes on.
    Trace.beginSection("createCodec:" + codecName);
    MediaCodec codec = MediaCodec.createByCodecName(codecName);
    Trace.endSection();

    return codec;
  }

  public static DestinationEntry createEntry(
      Context context,
      Destination destination,
      Bundle arguments,
      Lifecycle.State hostLifecycleState,
      EntryOwner owner) {
    // A fresh random UUID on every call gives each entry its own id, even for the same destination
    // and arguments.
    String id = UUID.randomUUID().toString();
    return new DestinationEntry(context, destination, arguments, hostLifecycleState, owner, id, null);
  }

  public static Bundle providerArgs(
      ProviderIdentifier identifier) {
    // Unlike the Uri helpers below, the identifier is not null-checked here.
    return PlayerUtils.toBundle(new Pair("provider_identifier", identifier));
  }

  public static Bundle albumArgs(Uri albumUri) {
    // Throws when albumUri is null, before any bundle is built; the artist, genre and playlist
    // helpers follow the same pattern with their own key.
    Intrinsics.checkNotNullParameter(albumUri, "albumUri");

    return PlayerUtils.toBundle(new Pair("album_uri", albumUri));
  }

  public static Bundle artistArgs(Uri artistUri) {
    Intrinsics.checkNotNullParameter(artistUri, "artistUri");

    return PlayerUtils.toBundle(new Pair("artist_uri", artistUri));
  }

  public static Bundle genreArgs(Uri genreUri) {
    Intrinsics.checkNotNullParameter(genreUri, "genreUri");

    return PlayerUtils.toBundle(new Pair("genre_uri", genreUri));
  }

  public static Bundle playlistArgs(Uri playlistUri) {
    Intrinsics.checkNotNullParameter(playlistUri, "playlistUri");

    return PlayerUtils.toBundle(new Pair("playlist_uri", playlistUri));
  }

  public static Bundle providerArgsWithDefaults(
      EdgeShape shape,
      ProviderIdentifier identifier, int mask) {
    ProviderIdentifier providerIdentifier;
    // Bit 1 of mask replaces the identifier with null; shape is not read and provider_type is
    // always null, so mask 1 yields both keys null.
    if ((mask & 1) != 0) providerIdentifier = null;
    else providerIdentifier = identifier;

    return PlayerUtils.toBundle(new Pair("provider_identifier", providerIdentifier), new Pair("provider_type", null));
  }

  public static Bundle browseArgs(
      EdgeShape shape, Uri uri, Uri playlistUri, int mask) {
    boolean fromAlbum;
    // Each set bit among 2, 4, 8 and 16 turns its flag false, and bit 32 drops playlistUri: mask 6
    // gives from_album and from_artist false, from_genre and from_now_playing true, and keeps
    // playlistUri.
    if ((mask & 2) == 0) fromAlbum = true;
    else fromAlbum = false;
    boolean fromArtist;
    if ((mask & 4) == 0) fromArtist = true;
    else fromArtist = false;
    boolean fromGenre;
    if ((mask & 8) == 0) fromGenre = true;
    else fromGenre = false;
    boolean fromNowPlaying;
    if ((mask & 16) == 0) fromNowPlaying = true;
    else fromNowPlaying = false;

    Uri safePlaylistUri;

    if ((mask & 32) != 0) safePlaylistUri = null;
    else safePlaylistUri = playlistUri;

    // Only uri is null-checked, after the mask has been applied; playlistUri may be null either
    // way.
    Intrinsics.checkNotNullParameter(uri, "uri");

    return PlayerUtils.toBundle(new Pair("uri", uri), new Pair("from_album", fromAlbum), new Pair("from_artist", fromArtist), new Pair("from_genre", fromGenre), new Pair("from_now_playing", fromNowPlaying), new Pair("playlist_uri", safePlaylistUri));
  }

  public static Font pickBestFont(FontFamily family, int fontStyleWeight) {
    // Bit 1 selects bold, bit 2 selects italic.
    FontStyle targetStyle = new FontStyle((fontStyleWeight & 1) != 0 ? 700 : 400, (fontStyleWeight & 2) != 0 ? 1 : 0);
    // The search starts from font 0, so the family must hold at least one font. A candidate wins
    // only when strictly closer, so ties keep the earlier font: asking for bold (1) against 400
    // upright, 700 italic and 700 upright scores 3, 2 and 0, and returns the third.
    Font bestFont = family.getFont(0);
    FontStyle bestStyle = bestFont.getStyle();
    int bestDistance = styleDistance(targetStyle, bestStyle);
    for (int i = 1; i < family.getSize(); i++) {
      Font candidate = family.getFont(i);
      FontStyle candidateStyle = candidate.getStyle();
      int distance = styleDistance(targetStyle, candidateStyle);
      if (distance < bestDistance) {
        bestDistance = distance;
        bestFont = candidate;
      }
    }
    return bestFont;
  }

}
