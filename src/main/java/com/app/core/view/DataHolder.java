/*
 * Holds a kind tag and two untyped slots, first and second, whose meaning depends on which
 * constructor filled them and which method is called. Each method casts the slots to the types it
 * needs, so a method works only on an instance whose slots hold those types; a wrong pairing fails
 * with ClassCastException. Kind 5 builds a linked queue: first holds the producer end (the newest
 * node) and second holds the consumer end (a sentinel node whose successor carries the next
 * value). offer swaps the producer end and links the old node to the new one, and poll advances
 * the consumer end. collectTargets adds to a HashSet in first and a TreeMap of BitSets in second,
 * and reports whether anything new was added.
 */
package com.app.core.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.b;

import com.app.core.billing.PurchaseResult;
import com.app.core.callback.Callback;
import com.app.core.dispatch.Dispatcher;
import com.app.core.geometry.Bounds;
import com.app.core.handle.Handle;
import com.a.a.hint.PlacementHint;
import com.app.core.layout.Layout2;
import com.app.core.linked.QueueNode;
import com.app.core.messaging.BundleProcessor;
import com.app.core.messaging.ContinuationExecutor;
import com.app.core.messaging.ResponseContinuation;
import com.soltevik.model.Cell;
import com.soltevik.model.FixedCell;
import com.app.core.queue.Queue;
import com.app.core.range.Range;
import com.a.a.session.Failable;
import com.a.a.session.LoadError;
import com.app.core.state.State;
import com.app.core.status.FailureState;
import com.app.core.status.Observable;
import com.app.core.status.SuccessState;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.DeductionStep;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.MappedStep;
import com.app.core.task.CallableTask;
import com.app.core.task.FontQuery;
import com.app.core.wrapper.Wrapper;
import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DataHolder implements Failable, Observable, Queue, CallableTask {
    /**
     * Set by every constructor; toString checks it, and only kind 0 gets its own format.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Kind 5 starts with one sentinel node shared by both ends, so isEmpty is true at once. Any
     * other kind puts a new b and a Dispatcher in the slots and sends the initial state through
     * setState.
     */
    public DataHolder(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                AtomicReference<QueueNode> atomicReference = new AtomicReference<>();
                this.first = atomicReference;
                AtomicReference<QueueNode> atomicReference2 = new AtomicReference<>();
                this.second = atomicReference2;
                QueueNode queueNode = new QueueNode();
                atomicReference2.lazySet(queueNode);
                // Both references now point at the same sentinel, and isEmpty tests exactly that
                // equality.
                atomicReference.getAndSet(queueNode);
                return;
            default:
                this.first = new b();
                this.second = new Dispatcher();
                setState(Observable.INITIAL_STATE);
                return;
        }
    }

    public DataHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Both slots stay null here, so the caller must assign the public fields before calling any
     * method that casts them.
     */
    public DataHolder(int i, boolean z) {
        this.kind = i;
    }

    public DataHolder(RelativeLayout relativeLayout, Layout2 layout2, AppCompatTextView appCompatTextView) {
        this.kind = 2;
        this.first = layout2;
        this.second = appCompatTextView;
    }

    /**
     * Only second is set, because setContentPadding reads nothing else.
     */
    public DataHolder(CardView cardView) {
        this.kind = 11;
        this.second = cardView;
    }

    public DataHolder(Handle handle) {
        this.kind = 6;
        this.first = handle;
        this.second = new Wrapper(handle, 3);
    }

    public DataHolder(PurchaseResult purchaseResult, ArrayList arrayList) {
        this.kind = 9;
        this.first = arrayList;
        this.second = purchaseResult;
    }

    /**
     * Equal positions are accepted. For example, 4 and 4 is kept, but 5 then 2 throws.
     */
    public DataHolder(Range range, Range range2) {
        this.kind = 10;
        if (range.position <= range2.position) {
            this.first = range;
            this.second = range2;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns true when the step adds something new. A DeductionStep adds its getBoardAt(3) cell
     * to the set in first. GridStep and PlacementHint count as new without recording anything. A
     * MappedStep merges each cell's bits into the TreeMap in second, and only if no bit was new
     * does it fall back to recording its cell. Any other step returns false.
     */
    public boolean collectTargets(AbstractStep abstractStep) {
        if (abstractStep instanceof DeductionStep) {
            Cell boardAt2 = abstractStep.getBoardAt(3);
            if (boardAt2 != null) {
                HashSet hashSet = (HashSet) this.first;
                if (!hashSet.contains(boardAt2)) {
                    hashSet.add(boardAt2);
                    return true;
                }
            }
            return false;
        } else if ((abstractStep instanceof GridStep) || (abstractStep instanceof PlacementHint)) {
            return true;
        } else {
            if (abstractStep instanceof MappedStep) {
                Map map = ((MappedStep) abstractStep).cellsByValue;
                if (map != null) {
                    boolean z = false;
                    for (Cell cell : (Set<Cell>) map.keySet()) {
                        FixedCell fixedCell = new FixedCell(cell);
                        BitSet bitSet = (BitSet) map.get(cell);
                        // Null or empty bit sets are skipped, so they never create a map entry.
                        if (!(bitSet == null || bitSet.cardinality() == 0)) {
                            TreeMap map2 = (TreeMap) this.second;
                            BitSet bitSet2 = (BitSet) map2.get(fixedCell);
                            if (bitSet2 == null) {
                                bitSet2 = new BitSet();
                            }
                            int cardinality = bitSet2.cardinality();
                            bitSet2.or(bitSet);
                            // A fresh BitSet starts at cardinality 0 and the incoming set is
                            // non-empty, so it is always stored. For example, existing {1,3} OR
                            // incoming {3,5} goes from 2 to 3 bits and is stored, while incoming
                            // {1} changes nothing.
                            if (bitSet2.cardinality() != cardinality) {
                                map2.put(fixedCell, bitSet2);
                                z = true;
                            }
                        }
                    }
                    // A MappedStep reaches the cell check below only when its map added no bits.
                    if (z) {
                        return true;
                    }
                }
                Cell boardAt3 = abstractStep.getBoardAt(3);
                if (boardAt3 != null) {
                    HashSet hashSet2 = (HashSet) this.first;
                    if (!hashSet2.contains(boardAt3)) {
                        hashSet2.add(boardAt3);
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Stores the requested padding in the card's n rectangle, then passes each side plus the
     * matching m_2 offset to CardView.a. For example, request (8,8,8,8) with m_2 (2,3,2,3) passes
     * (10,11,10,11).
     */
    public void setContentPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.second;
        cardView.n.set(i, i2, i3, i4);
        Rect rect = cardView.m_2;
        CardView.a(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    /**
     * The state always goes to first. The Dispatcher is told only for a SuccessState (complete) or
     * a FailureState (fail with its cause), and other states leave it untouched.
     */
    public void setState(State state) {
        ((b) this.first).h(state);
        if (state instanceof SuccessState) {
            ((Dispatcher) this.second).complete((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((Dispatcher) this.second).fail(((FailureState) state).cause);
        }
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        // Passes a message with the URL held in first and the error text to zzm.zzj, then hands
        // null to the callback in second so it still gets an answer.
        String loadError2 = loadError.toString();
        zzm.zzj("Failed to load URL: " + ((String) this.first) + "\n" + loadError2);
        ((Callback) this.second).onResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("Bounds{lower=");
                sb.append((Bounds) this.first);
                sb.append(" upper=");
                sb.append((Bounds) this.second);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isEmpty() {
        // The queue is empty when the consumer end and the producer end are the same node.
        return ((AtomicReference) this.second).get() == ((AtomicReference) this.first).get();
    }

    @Override
    public void clear() {
        // Stops as soon as poll returns null or the queue reads empty.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public boolean offer(Object obj) {
        // Null is rejected because poll uses a null return to mean empty.
        if (obj != null) {
            QueueNode queueNode = new QueueNode();
            queueNode.value = obj;
            ((QueueNode) ((AtomicReference) this.first).getAndSet(queueNode)).lazySet(queueNode);
            return true;
        }
        throw new NullPointerException("Null is not a valid element");
    }

    @Override
    public Object poll() {
        AtomicReference atomicReference = (AtomicReference) this.second;
        QueueNode queueNode = (QueueNode) atomicReference.get();
        QueueNode queueNode2 = (QueueNode) queueNode.get();
        if (queueNode2 != null) {
            Object obj = queueNode2.value;
            // The dequeued node becomes the new sentinel, so its value is cleared first.
            queueNode2.value = null;
            atomicReference.lazySet(queueNode2);
            return obj;
        } else if (queueNode == ((AtomicReference) this.first).get()) {
            return null;
        } else {
            // The producer has swapped the head but not linked the node yet; wait for the link.
            do {
                queueNode2 = (QueueNode) queueNode.get();
            } while (queueNode2 == null);
            Object obj2 = queueNode2.value;
            queueNode2.value = null;
            atomicReference.lazySet(queueNode2);
            return obj2;
        }
    }

    /**
     * A successful result whose Bundle contains "google.messenger" is replaced by a fresh request
     * for the Bundle in second, continued with ResponseContinuation on ContinuationExecutor. A
     * failed query, a null bundle or a bundle without that key is returned unchanged.
     */
    @Override
    public Object processResponse(FontQuery fontQuery) {
        BundleProcessor bundleProcessor = (BundleProcessor) this.first;
        if (fontQuery.isSuccessful()) {
            Bundle bundle = (Bundle) fontQuery.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                fontQuery = bundleProcessor.request((Bundle) this.second).continueWith(ContinuationExecutor.EXECUTOR, ResponseContinuation.CONTINUATION);
            }
        }
        return fontQuery;
    }
}
