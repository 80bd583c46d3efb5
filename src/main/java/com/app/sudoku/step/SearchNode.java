/*
 * A node in a tree of candidate claims. board and cellIndex name a candidate, positive says
 * whether it is asserted or denied, and children hold the nodes that follow from it. description,
 * stepType and detail explain the step. Equality and hashing use only the claim. Serialization is
 * written by hand: a FIFO queue walks the tree from this node, writing and reading nodes in the
 * same order.
 */
package com.app.sudoku.step;

import com.soltevik.model.Cell;
import com.soltevik.app.rules.Criterion;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SearchNode implements Serializable {
    private static final long serialVersionUID = 1517613321520813638L;

    /**
     * Used by readObject for placeholder children; leaves every field at its default.
     */
    public SearchNode() {
    }

    public Cell board;
    public int cellIndex;
    public boolean positive;

    public ArrayList children;
    public String description;
    public SolveType stepType;
    public Criterion detail;

    public SearchNode(final Cell board, final int cell, final boolean positive) {
        // Begins with an empty child list; description, stepType and detail stay null.
        this.children = new ArrayList(1);
        this.board = board;
        this.cellIndex = cell;
        this.positive = positive;
        this.description = null;
        this.stepType = null;
        this.detail = null;
    }

    public SearchNode(final Cell board, final int cell, final boolean positive, final SearchNode element, final SolveType type,
                      final String desc) {
        this.children = new ArrayList(1);
        this.board = board;
        this.cellIndex = cell;
        this.positive = positive;
        // The given element becomes the sole child, added as is even when null.
        children.add(element);
        this.stepType = type;
        this.description = desc;
        this.detail = null;
    }

    // The tree is read breadth-first to avoid deep recursion
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ConcurrentLinkedQueue q = new ConcurrentLinkedQueue();
        SearchNode currentNode;
        // Only this node comes from the stream; each descendant is a placeholder made below and
        // filled when it reaches the head of the queue.
        q.add(this);
        while (!q.isEmpty()) {
            currentNode = (SearchNode) q.poll();
            // Consumes the leading int written for each node; the child count read below
            // overwrites it.
            int childCount = in.readInt();
            currentNode.board = (Cell) in.readObject();
            currentNode.cellIndex = in.readInt();
            currentNode.positive = in.readBoolean();
            currentNode.description = (String) in.readObject();
            currentNode.stepType = (SolveType) in.readObject();
            currentNode.detail = (Criterion) in.readObject();
            // Children are read in the order they were queued when written, so the placeholders
            // queued here line up with the next records in the stream.
            childCount = in.readInt();
            currentNode.children = new ArrayList(1);
            for (int i = 0; i < childCount; i++) {
                SearchNode child = new SearchNode();
                child.children = new ArrayList(1);
                currentNode.children.add(child);
            }
            q.addAll(currentNode.children);
        }
    }

    // The tree is written breadth-first to avoid deep recursion
    private void writeObject(ObjectOutputStream out) throws IOException {
        ConcurrentLinkedQueue q = new ConcurrentLinkedQueue();
        SearchNode currentNode;
        q.add(this);
        while (!q.isEmpty()) {
            currentNode = (SearchNode) q.poll();
            // Each node record is this int, the six fields, then the child count, and readObject
            // must read them in exactly this order.
            out.writeInt(1);
            out.writeObject(currentNode.board);
            out.writeInt(currentNode.cellIndex);
            out.writeBoolean(currentNode.positive);
            out.writeObject(currentNode.description);
            out.writeObject(currentNode.stepType);
            out.writeObject(currentNode.detail);
            // A null child list is written as zero and is read back as an empty list.
            int childCount = currentNode.children == null ? 0 : currentNode.children.size();
            out.writeInt(childCount);
            // Assumes a tree: a node reachable along two paths is written twice and read back as
            // two separate nodes.
            if (childCount > 0)
                q.addAll(currentNode.children);
        }
    }

    public final String describeMustContain() {
        // Chooses the must or can't label by positive and fills it with the cell text and
        // cellIndex.
        return Labels.format(positive ? LabelIds.mustcontain : LabelIds.cantcontain, board.toString(), cellIndex);
    }

    public final String describeContains() {
        return Labels.format(positive ? LabelIds.contains : LabelIds.doesntcontain, board.toString(), cellIndex);
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof SearchNode))
            return false;
        SearchNode o = (SearchNode) other;
        // Children, description, stepType and detail play no part in equality.
        return board.equals(o.board) && cellIndex == o.cellIndex && positive == o.positive;
    }

    @Override
    public final int hashCode() {
        // Packs the claim into one int: row 2, column 3, cellIndex 4 and positive give
        // ((2*9+3)*9+4)*2+1 = 387.
        return ((board.row * 9 + board.column) * 9 +
                cellIndex) * 2 + (positive ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Gives the cell text then a dot and cellIndex, e.g. ".4" at the end for cellIndex 4.
        return board.toString() + "." + cellIndex;
    }
}
