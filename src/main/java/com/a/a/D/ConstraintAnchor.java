/*
 * Links one anchor of a widget to a target anchor and keeps, on each target, the set of anchors
 * that point at it. connect and connectInternal set the target after the type check in canConnect,
 * and reset undoes the link. getMargin picks between the normal margin and the gone margin by the
 * owners' X values. getOpposite and hasConnectedDependents let callers ask whether anchors
 * depending on this one are also held from their other side.
 */
package com.a.a.D;

import com.a.a.B.Bits;
import com.a.a.D0.Templates;

import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public ConstraintAnchor target;
    public com.a.a.C.i solverVariable;
    /**
     * Created lazily by the first anchor that connects here; null means no anchor has ever
     * targeted this one.
     */
    public HashSet dependents = null;
    public int margin = 0;
    public int goneMargin = -1;
    public final e owner;
    public final int type;

    public ConstraintAnchor(e owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final boolean connectInternal(ConstraintAnchor constraintAnchor, int margin, int goneMargin, boolean forceConnect) {
        // A null target acts as a disconnect and always succeeds.
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (!forceConnect && !canConnect(constraintAnchor)) {
            return false;
        } else {
            this.target = constraintAnchor;
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet();
            }
            // hasConnectedDependents and reset both rely on this registration.
            this.target.dependents.add(this);
            // Zero or negative margins are stored as 0, while goneMargin is kept as given.
            if (margin > 0) {
                this.margin = margin;
            } else {
                this.margin = 0;
            }
            this.goneMargin = goneMargin;
            return true;
        }
    }

    public final void reset() {
        HashSet hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        // Removes this anchor from the old target's dependents before clearing, so that set no
        // longer lists it.
        if (!(constraintAnchor == null || (hashSet = constraintAnchor.dependents) == null)) {
            hashSet.remove(this);
        }
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
    }

    public final boolean canConnect(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        int ownType = this.type;
        e targetOwner = constraintAnchor.owner;
        int targetType = constraintAnchor.type;
        // Equal types connect, except type 6, which also needs w set on both owners.
        if (targetType == ownType) {
            return ownType != 6 || (targetOwner.w && this.owner.w);
        }
        // The switch uses Bits.ordinal of this anchor's type while the target type is compared by
        // raw value: ordinals 1 and 3 accept 2 or 4, ordinals 2 and 4 accept 3 or 5, and an owner
        // of class i also allows 8 or 9 respectively.
        switch (Bits.ordinal(ownType)) {
            case 0:
            case 5:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean oppositeMatch = targetType == 2 || targetType == 4;
                return targetOwner instanceof i ? oppositeMatch || targetType == 8 : oppositeMatch;
            case 2:
            case 4:
                boolean oppositeMatch2 = targetType == 3 || targetType == 5;
                return targetOwner instanceof i ? oppositeMatch2 || targetType == 9 : oppositeMatch2;
            case 6:
                return (targetType == 6 || targetType == 8 || targetType == 9) ? false : true;
            default:
                throw new AssertionError(Templates.nameOf(ownType));
        }
    }

    public final void connect(ConstraintAnchor constraintAnchor, int margin) {
        // Uses -1 as the gone margin, the same value reset stores, and keeps the type check.
        connectInternal(constraintAnchor, margin, -1, false);
    }

    public final void resetSolverVariable() {
        com.a.a.C.i variable = this.solverVariable;
        if (variable == null) {
            // Creates the variable with 1 on first use and otherwise calls c() on the existing
            // one.
            this.solverVariable = new com.a.a.C.i(1);
        } else {
            variable.c();
        }
    }

    public final boolean hasConnectedDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // True when any anchor targeting this one also has its opposite anchor connected.
            if (((ConstraintAnchor) it.next()).getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final ConstraintAnchor getOpposite() {
        int anchorType = this.type;
        // Ordinals 1 to 4 map to the owner's A, B, y and z; the rest have no opposite.
        switch (Bits.ordinal(anchorType)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.A;
            case 2:
                return this.owner.B;
            case 3:
                return this.owner.y;
            case 4:
                return this.owner.z;
            default:
                throw new AssertionError(Templates.nameOf(anchorType));
        }
    }

    public final int getMargin() {
        // Example: with margin 16, goneMargin 0, owner X not 8 and target owner X 8, the result is
        // 0; with goneMargin -1 it is 16.
        if (this.owner.X == 8) {
            return 0;
        }
        int gone = this.goneMargin;
        if (gone > -1) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null && constraintAnchor.owner.X == 8) {
                return gone;
            }
        }
        return this.margin;
    }

    @Override
    public final String toString() {
        return this.owner.Y + ":" + Templates.nameOf(this.type);
    }
}
