/*
 * Adds solver constraints that place one side anchor of this widget relative to the matching
 * anchor of each widget it references. The side index selects among y, A, z and B, which a() loads
 * into G at indices 0, 1, 2 and 3. In a(), the first loop picks a strength, the second constrains
 * each included widget, and the tail ties the axis anchors and this.K's anchors together. f copies
 * the side, includeAll and margin settings from another Barrier.
 */
package com.a.a.D;

import com.a.a.B.Bits;
import com.a.a.N1.StringBuilders;
import com.a.a.game.Strings;

import java.util.HashMap;

public final class Barrier extends j {
    public int side = 0;
    public boolean includeAll = true;
    public int margin = 0;

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void a(com.a.a.C.e system) {
        // G is refilled on every call so that side indexes it directly, and each of the four
        // anchors gets its solver variable from system.j before any constraint is built.
        ConstraintAnchor[] anchors = this.G;
        ConstraintAnchor left = this.y;
        anchors[0] = left;
        ConstraintAnchor top = this.z;
        anchors[2] = top;
        ConstraintAnchor right = this.A;
        anchors[1] = right;
        ConstraintAnchor bottom = this.B;
        anchors[3] = bottom;
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor anchor = anchors[i];
            anchor.solverVariable = system.j(anchor);
        }
        // A side outside 0 to 3 adds no constraints; only the solver variables above are set.
        if (this.side >= 0 && this.side < 4) {
            ConstraintAnchor position = anchors[this.side];
            boolean hasMatchConstraintWidget = false;
            for (int i = 0; i < this.i0; i++) {
                e widget = this.h0[i];
                // A referenced widget counts when includeAll is true or its b() returns true; the
                // same test gates the constraint loop below.
                if (this.includeAll || widget.b()) {
                    d matchConstraint = d.MATCH_CONSTRAINT;
                    if ((this.side == 0 || this.side == 1) && widget.J[0] == matchConstraint && widget.y.target != null && widget.A.target != null
                            || (this.side == 2 || this.side == 3) && widget.J[1] == matchConstraint && widget.z.target != null && widget.B.target != null) {
                        hasMatchConstraintWidget = true;
                        break;
                    }
                }
            }
            boolean horizontalDependents = left.hasConnectedDependents() || right.hasConnectedDependents();
            boolean verticalDependents = top.hasConnectedDependents() || bottom.hasConnectedDependents();
            // The stronger strength applies only when no referenced widget stretches along the barrier's axis
            int strength;
            // Example: side 0, a connected dependent on left or right, and no widget whose J[0] is
            // MATCH_CONSTRAINT with both y and A targeted gives 5; any such widget drops it to 4.
            if (!hasMatchConstraintWidget && (this.side == 0 && horizontalDependents || this.side == 2 && verticalDependents
                    || this.side == 1 && horizontalDependents || this.side == 3 && verticalDependents)) {
                strength = 5;
            } else {
                strength = 4;
            }
            for (int i = 0; i < this.i0; i++) {
                e widget = this.h0[i];
                if (this.includeAll || widget.b()) {
                    com.a.a.C.i variable = system.j(widget.G[this.side]);
                    int currentSide = this.side;
                    ConstraintAnchor anchor = widget.G[currentSide];
                    anchor.solverVariable = variable;
                    ConstraintAnchor target = anchor.target;
                    int anchorMargin;
                    // A widget's own margin counts only when its anchor targets this barrier.
                    if (target != null && target.owner == this) {
                        anchorMargin = anchor.margin;
                    } else {
                        anchorMargin = 0;
                    }
                    // Sides 1 and 3 add the two margins, while sides 0 and 2 subtract the anchor
                    // margin: with margin 8 and anchor margin 4, the offset is 12 or 4.
                    if (currentSide != 0 && currentSide != 2) {
                        com.a.a.C.i positionVariable = position.solverVariable;
                        int offset = this.margin + anchorMargin;
                        com.a.a.C.c row = system.k();
                        com.a.a.C.i slack = system.l();
                        slack.d = 0;
                        row.b(positionVariable, variable, slack, offset);
                        system.c(row);
                    } else {
                        com.a.a.C.i positionVariable = position.solverVariable;
                        int offset = this.margin - anchorMargin;
                        com.a.a.C.c row = system.k();
                        com.a.a.C.i slack = system.l();
                        slack.d = 0;
                        row.c(positionVariable, variable, slack, offset);
                        system.c(row);
                    }
                    // Every included widget also gets this call with the summed margin and the
                    // strength chosen above.
                    system.e(position.solverVariable, variable, this.margin + anchorMargin, strength);
                }
            }
            // Each side links left and right, or top and bottom, with strength 8, then ties left
            // or top to this.K's two anchors on that axis with strengths 4 and 0; the two sides of
            // an axis swap which K anchor gets which strength.
            if (this.side == 0) {
                system.e(right.solverVariable, left.solverVariable, 0, 8);
                system.e(left.solverVariable, this.K.A.solverVariable, 0, 4);
                system.e(left.solverVariable, this.K.y.solverVariable, 0, 0);
                return;
            }
            if (this.side == 1) {
                system.e(left.solverVariable, right.solverVariable, 0, 8);
                system.e(left.solverVariable, this.K.y.solverVariable, 0, 4);
                system.e(left.solverVariable, this.K.A.solverVariable, 0, 0);
                return;
            }
            if (this.side == 2) {
                system.e(bottom.solverVariable, top.solverVariable, 0, 8);
                system.e(top.solverVariable, this.K.B.solverVariable, 0, 4);
                system.e(top.solverVariable, this.K.z.solverVariable, 0, 0);
                return;
            }
            if (this.side == 3) {
                system.e(top.solverVariable, bottom.solverVariable, 0, 8);
                system.e(top.solverVariable, this.K.z.solverVariable, 0, 4);
                system.e(top.solverVariable, this.K.B.solverVariable, 0, 0);
            }
        }
    }

    @Override
    public final void f(e widget, HashMap map) {
        super.f(widget, map);
        // The cast requires widget to be a Barrier.
        Barrier barrier = (Barrier) widget;
        this.side = barrier.side;
        this.includeAll = barrier.includeAll;
        this.margin = barrier.margin;
    }

    @Override
    public final String toString() {
        // Starts from the prefix, Y and an opening brace, then appends each referenced widget's Y
        // with commas between and a closing brace.
        String k = StringBuilders.appendAll(new StringBuilder("[Barrier] "), this.Y, " {");
        for (int i = 0; i < this.i0; i++) {
            e widget = this.h0[i];
            if (i > 0) {
                k = Strings.concat(k, ", ");
            }
            k = Bits.builderOf(k).append(widget.Y).toString();
        }
        return Strings.concat(k, "}");
    }
}
