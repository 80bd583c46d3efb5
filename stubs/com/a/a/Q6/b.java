package com.a.a.Q6;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Scrambled name of the state machine's Graph.State (com.tinder StateMachine): a state's listeners and its transitions by event matcher.
public final class b {
    public final ArrayList enterListeners = new ArrayList();
    public final ArrayList exitListeners = new ArrayList();
    public final LinkedHashMap transitions = new LinkedHashMap();
}
