/*
 * One class plays several unrelated roles chosen by kind, sharing the primary and secondary slots.
 * Kind 7 is a polynomial over a GaloisField with coefficients stored highest degree first,
 * supporting add, scalar multiply, evaluation and printing. Kind 5 lazily builds and caches a
 * BitMatrix from a binarizer. Kind 2 holds two TreeMaps of functions that applyAll runs against a
 * state. Kind 1 binds values to a name in a Scope. process either combines two factories (kind 3)
 * or merges a Bundle update into a SessionManager. Methods cast the slots without checking kind,
 * so each must only be called on its matching role.
 */
package app.tagged;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.e0_2;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z6;

import app.config2.BarButtonCartVisual;

import decoding.DecodingFailedException;

import galois.GaloisField;

import com.google.zxing.common.BitMatrix;

import numbers.Conversions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import script.Scope;

import runtime.Intrinsics2;

import packs.ChunkState;
import packs.ContextProvider;
import packs.CoroutineUtils;
import packs.ModuleBinding;
import packs.ModuleImpl;
import packs.PackService;
import packs.PackState;
import packs.SessionCallable;
import packs.SessionManager;
import packs.SessionState;
import packs.SliceState;

import provider.LazyProvider;
import provider.ModuleFactory;

import tasks.SessionFinishTask;

public class TaggedHolder implements y_2, ModuleFactory, SessionCallable {

    // Selects which role this instance plays and how primary/secondary are interpreted.
    public final int kind;

    /**
     * GaloisField for kind 7, TreeMap for kind 2, binarizer for kind 5, name string for kind 1,
     * plugin id for kind 0, SessionManager or first factory for process.
     */
    public final Object primary;
    /**
     * Not final because getMatrix fills it lazily; depending on kind it holds coefficients, a
     * second TreeMap, a Bundle, the cached BitMatrix, a Scope or a Context.
     */
    public Object secondary;

    /**
     * Both maps start empty; applyAll walks them in ascending Integer key order.
     */
    public TaggedHolder() {
        kind = 2;
        primary = new TreeMap<>();
        secondary = new TreeMap<>();
    }

    /**
     * Kind 7: keeps coefficients highest degree first, with leading zeros dropped so that
     * secondary[0] is nonzero unless the polynomial is zero.
     */
    public TaggedHolder(final GaloisField field, final int[] coefficients) {
        this.kind = 7;
        // An empty array has no degree, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = field;
        int coefficientsLength = coefficients.length;
        // Example: {0,0,3,5} gives firstNonZero 2 and trimmedLength 2, leaving coefficients {3,5}
        // of degree 1.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All zeros collapse to the single entry {0}, which isZero recognises.
            if (firstNonZero == coefficientsLength) {
                this.secondary = new int[]{0};
            } else {
                final int trimmedLength = coefficientsLength - firstNonZero;
                this.secondary = new int[trimmedLength];
                System.arraycopy(coefficients, firstNonZero, this.secondary, 0, trimmedLength);
            }
        } else {
            // Stored without a copy, so later changes to the caller's array show through.
            this.secondary = coefficients;
        }
    }

    public TaggedHolder(final Context context, final String pluginId) {
        kind = 0;
        Intrinsics2.checkNotNullParameter(pluginId, "pluginId");
        Intrinsics2.checkNotNullParameter(context, "context");
        this.primary = pluginId;
        this.secondary = context;
    }

    /**
     * Kind 1: used by a(), which assigns values under id in taggable.
     */
    public TaggedHolder(final Scope taggable, final String id) {
        kind = 1;
        this.secondary = taggable;
        this.primary = id;
    }

    /**
     * Kind 5: secondary stays null until getMatrix builds it.
     */
    public TaggedHolder(final BarButtonCartVisual binarizer) {
        kind = 5;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.primary = binarizer;
    }

    /**
     * The caller chooses kind and must pass slots of the types that kind's methods cast to, e.g.
     * kind 3 needs two ModuleFactory objects for process.
     */
    public TaggedHolder(final Object primary, final int kind, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object process() {
        // Kind 3 combines two factory results; every other kind takes the session-update path with
        // primary as SessionManager and secondary as Bundle.
        switch (kind) {
            case 3:
                return new ModuleBinding(((ContextProvider) ((ModuleFactory) primary)).process(), (ModuleImpl) ((ModuleFactory) secondary).process());
            default:
                final SessionManager sessionManager = (SessionManager) primary;
                final Bundle bundle = (Bundle) secondary;
                // Throws NullPointerException here if primary is null, before the bundle is read.
                sessionManager.getClass();
                final int sessionId = bundle.getInt("session_id");
                // A zero session id reports false without touching the manager.
                if (sessionId == 0) {
                    return false;
                } else if (sessionManager.sessions.containsKey(sessionId)) {
                    final PackState packState = sessionManager.getSession(sessionId).pack;
                    final String packName = packState.name;
                    final int status = bundle.getInt(CoroutineUtils.keyFor("status", packName));
                    // When the incoming status is judged stale, the stored status is kept and the
                    // previously recorded status is reported to the pack service again.
                    if (CoroutineUtils.isStaleStatus(packState.status, status)) {
                        SessionManager.logger.log(3, "Found stale update for session %s with status %d.", new Object[]{sessionId, packState.status});
                        final int previousStatus = packState.status;
                        final LazyProvider<PackService> serviceProvider = sessionManager.serviceProvider;
                        // Only a stored status of 4, 5 or 6 triggers a callback, each to a
                        // different handler; any other stale status is only logged.
                        if (previousStatus == 4) {
                            serviceProvider.process().handleCompleted(sessionId, packName);
                        } else if (previousStatus == 5) {
                            serviceProvider.process().handleFailed(sessionId);
                        } else if (previousStatus == 6) {
                            serviceProvider.process().handleCanceled(Arrays.asList(packName));
                        }
                    } else {
                        packState.status = status;
                        // These three statuses end the session: a SessionFinishTask is queued and
                        // the pack's progress entry is reset to 0.0.
                        if (status == 5 || status == 6 || status == 4) {
                            sessionManager.execute(new SessionFinishTask(sessionManager, sessionId));
                            final ModuleImpl moduleImpl = sessionManager.progressStore;
                            // Holds progressStore's monitor while writing, so the map is not
                            // changed at the same time by other code synchronising on it.
                            synchronized (moduleImpl) {
                                moduleImpl.packProgress.put(packName, Double.valueOf(0.0d));
                            }
                        } else {
                            final List<SliceState> slices = packState.slices;
                            final int size = slices.size();
                            for (int i1 = 0; i1 < size; i1++) {
                                final SliceState slice = slices.get(i1);
                                // Chunk i2 becomes available when the intent at the same index
                                // exists and carries data; slice.chunks must be at least as long
                                // as this list.
                                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(CoroutineUtils.sliceKeyFor("chunk_intents", packName, slice.sliceId));
                                if (parcelableArrayList != null) {
                                    for (int i2 = 0; i2 < parcelableArrayList.size(); i2++) {
                                        if (parcelableArrayList.get(i2) == null) {
                                            continue;
                                        }
                                        if (((Intent) parcelableArrayList.get(i2)).getData() == null) {
                                            continue;
                                        }
                                        // Availability is only ever set to true here, never
                                        // cleared.
                                        slice.chunks.get(i2).available = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Unknown session: build its full state from the bundle and register it.
                    final String packName = SessionManager.packNameFrom(bundle);
                    final long packVersion = bundle.getLong(CoroutineUtils.keyFor("pack_version", packName));
                    final int packStatus = bundle.getInt(CoroutineUtils.keyFor("status", packName));
                    final long totalBytes = bundle.getLong(CoroutineUtils.keyFor("total_bytes_to_download", packName));
                    final ArrayList<String> stringArrayList = bundle.getStringArrayList(CoroutineUtils.keyFor("slice_ids", packName));
                    final ArrayList sliceStates = new ArrayList();
                    // A missing slice list yields a pack with no slices rather than an error.
                    final Iterable<String> sliceIds = stringArrayList == null ? Collections.<String>emptyList() : stringArrayList;
                    for (final String sliceId : sliceIds) {
                        final ArrayList<Intent> chunkIntents = bundle.getParcelableArrayList(CoroutineUtils.sliceKeyFor("chunk_intents", packName, sliceId));
                        final ArrayList chunkStates = new ArrayList();
                        final Iterable<Intent> intents = (chunkIntents == null) ? Collections.<Intent>emptyList() : chunkIntents;
                        for (final Intent intent : intents) {
                            // Here a chunk counts as available whenever its intent is non-null,
                            // without the data check used for updates.
                            chunkStates.add(new ChunkState(intent != null));
                        }
                        final String hash = bundle.getString(CoroutineUtils.sliceKeyFor("uncompressed_hash_sha256", packName, sliceId));
                        final long uncompressedSize = bundle.getLong(CoroutineUtils.sliceKeyFor("uncompressed_size", packName, sliceId));
                        final int patchFormat = bundle.getInt(CoroutineUtils.sliceKeyFor("patch_format", packName, sliceId), 0);
                        final SliceState sliceState;
                        // A nonzero patch format wins and compression format is stored as 0;
                        // otherwise the compression format is read, defaulting to 0.
                        if (patchFormat != 0) {
                            sliceState = new SliceState(sliceId, hash, uncompressedSize, chunkStates, 0, patchFormat);
                        } else {
                            final int compressionFormat = bundle.getInt(CoroutineUtils.sliceKeyFor("compression_format", packName, sliceId), 0);
                            sliceState = new SliceState(sliceId, hash, uncompressedSize, chunkStates, compressionFormat, 0);
                        }
                        sliceStates.add(sliceState);
                    }
                    final SessionState sessionState = new SessionState(sessionId, bundle.getInt("app_version_code"), new PackState(packName, packVersion, packStatus, totalBytes, sliceStates));
                    // Reached only after containsKey was false, so no existing session is
                    // replaced.
                    sessionManager.sessions.put(sessionId, sessionState);
                }
                // Both the update and the new-session paths report true.
                return true;
        }
    }

    /**
     * Multiplies every coefficient by number in the field; 0 returns the field's zero polynomial
     * and 1 returns this itself. Example: {3,5} with 2 becomes {multiply(3,2), multiply(5,2)}.
     */
    public final TaggedHolder exponentiate(final int number) {
        if (number == 0) {
            return ((GaloisField) primary).zero;
        } else if (number == 1) {
            return this;
        } else {
            int[] array = new int[((int[]) secondary).length];
            for (int i = 0; i < array.length; i++) {
                array[i] = ((GaloisField) primary).multiply(((int[]) secondary)[i], number);
            }
            return new TaggedHolder((GaloisField) primary, array);
        }
    }

    /**
     * Runs each function in primary, then each in secondary, in ascending key order, passing
     * taggable and a one-element list wrapping state.
     */
    public final void applyAll(final Scope taggable, final e0_2 state) {
        final z6 stateValue = new z6(state);
        for (final Integer key : (Set<Integer>) ((TreeMap) primary).keySet()) {
            // Snapshot taken before each call so that call's changes to state.c can be undone.
            final b_2 clone = ((b_2) state.c).clone();
            int result = -1;
            final o_2 value = ((n_2) ((TreeMap) primary).get(key)).a(taggable, Collections.singletonList(stateValue));
            // result stays -1 unless the call returns an h_2 value.
            if (value instanceof h_2) {
                result = Conversions.toInt(value.f());
            }
            // Results 2 and -1 restore state.c from the snapshot; any other integer keeps the
            // call's changes.
            if (result == 2 || result == -1) {
                state.c = clone;
            }
        }
        // Results here are converted but discarded, and no snapshot is taken, so these calls are
        // never rolled back.
        for (final Integer key2 : (Set<Integer>) ((TreeMap) secondary).keySet()) {
            final o_2 value = ((n_2) ((TreeMap) secondary).get(key2)).a(taggable, Collections.singletonList(stateValue));
            if (value instanceof h_2) {
                Conversions.toInt(value.f());
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 7 renders the polynomial, kind 5 the lazily built matrix, and other kinds fall back
        // to Object's default.
        switch (kind) {
            case 5:
                break;
            case 7:
                // Initial capacity of eight characters per degree; the builder grows if needed.
                final StringBuilder sb = new StringBuilder(getDegree() * 8);
                // Terms run from highest degree down, and zero coefficients are skipped.
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        // A coefficient of 1 is omitted except in the constant term, where it
                        // prints as 1.
                        if (degree == 0 || coefficient != 1) {
                            final GaloisField field = (GaloisField) primary;
                            if (coefficient == 0) {
                                throw new IllegalArgumentException();
                            }
                            // Coefficients print as powers of a through the field's log table.
                            // Example: degree-2 coefficient 1 and a constant whose log is 3 give
                            // "x^2 + a^3".
                            final int logValue = field.logTable[coefficient];
                            if (logValue == 0) {
                                sb.append('1');
                            } else if (logValue == 1) {
                                sb.append('a');
                            } else {
                                sb.append("a^");
                                sb.append(logValue);
                            }
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            default:
                return super.toString();
        }
        // Kind 5 lands here; a DecodingFailedException while building the matrix yields an empty
        // string instead of propagating.
        String s;
        try {
            s = this.getMatrix().toString();
        } catch (DecodingFailedException exception) {
            s = "";
        }
        return s;
    }

    /**
     * Addition in this field is XOR of aligned coefficients; both operands must share one
     * GaloisField.
     */
    public final TaggedHolder add(final TaggedHolder taggedHolder) {
        if (!((GaloisField) this.primary).equals((GaloisField) taggedHolder.primary)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return taggedHolder;
        } else if (taggedHolder.isZero()) {
            return this;
        } else {
            int[] ownCoefficients = (int[]) this.secondary;
            int[] otherCoefficients = (int[]) taggedHolder.secondary;
            int[] larger = ownCoefficients;
            int[] smaller = otherCoefficients;
            // Equal lengths pick this as smaller; the result is unchanged since XOR is symmetric.
            if (ownCoefficients.length <= otherCoefficients.length) {
                smaller = ownCoefficients;
                larger = otherCoefficients;
            }
            int[] sum = new int[larger.length];
            // Arrays align at the constant term, so the larger one's extra high-degree terms are
            // copied unchanged. Example: {1,2,3} + {4,5}: difference 1, sum {1, 2^4, 3^5} =
            // {1,6,6}.
            int lengthDifference = -smaller.length + larger.length;
            System.arraycopy(larger, 0, sum, 0, lengthDifference);
            for (int i = lengthDifference; i < larger.length; ++i) {
                sum[i] = (smaller[i - lengthDifference] ^ larger[i]);
            }
            // The constructor trims the leading zeros left when the top terms cancel, e.g. {3,5} +
            // {3,1} gives {0,4}, stored as {4}.
            return new TaggedHolder((GaloisField) primary, sum);
        }
    }

    public final int evaluateAt(final int point) {
        // At 0 only the constant term survives.
        if (point == 0) {
            return this.getCoefficient(0);
        } else if (point == 1) {
            final int[] array = (int[]) secondary;
            int result = 0;
            for (final int coefficient : array) {
                final GaloisField defaultField = GaloisField.DEFAULT;
                result ^= coefficient;
            }
            return result;
        } else {
            // Otherwise Horner's rule from the highest coefficient: multiply by point, then XOR in
            // the next one. Example: {3,5} at 2 is multiply(2,3) XOR 5.
            int result = ((int[]) secondary)[0];
            for (int length = ((int[]) secondary).length, i = 1; i < length; ++i) {
                result = (((GaloisField) primary).multiply(point, result) ^ ((int[]) secondary)[i]);
            }
            return result;
        }
    }

    /**
     * Builds the matrix from the binarizer on the first call and caches it in secondary; if
     * building throws, secondary stays null and the next call tries again.
     */
    public final BitMatrix getMatrix() {
        if ((BitMatrix) this.secondary == null) {
            this.secondary = ((BarButtonCartVisual) primary).createBuilder();
        }
        return (BitMatrix) this.secondary;
    }

    /**
     * Degree 0 is the last element; a degree above getDegree indexes below 0 and throws.
     */
    public final int getCoefficient(final int degree) {
        return ((int[]) secondary)[((int[]) secondary).length - 1 - degree];
    }

    public final int getDegree() {
        return ((int[]) secondary).length - 1;
    }

    /**
     * Depends on the constructor's trimming: only the zero polynomial has a leading 0.
     */
    public final boolean isZero() {
        return ((int[]) secondary)[0] == 0;
    }

    /**
     * Kind 1: assigns value to the stored id within the scope, then returns that same scope.
     */
    @Override
    public final Scope a(final o_2 value) {
        ((Scope) secondary).assign((String) primary, value);
        return (Scope) secondary;
    }

}
