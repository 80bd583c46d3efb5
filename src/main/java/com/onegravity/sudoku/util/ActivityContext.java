package com.onegravity.sudoku.util;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.internal.functions.ObjectHelper;
import com.app.delegates.StateDelegate;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import com.app.functions.StateListener;
import com.app.graph.DependencyGraph;
import com.app.graph.GraphBuilder;
import com.app.graph.GraphHolder;
import com.app.graph.Resolution;
import com.app.graph.ResolvedValue;
import com.a.a.resources.MultiTypeHolder;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import hu.akarnokd.rxjava2.operators.ObservableTransformers;
import kotlin.reflect.KProperty;
import io.reactivex.Observable;
import com.app.core.appset.AppSetIdStore;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.app.ui.ContextAction;
import com.app.sudoku.util.PanelState;
import com.app.ui.StateMapper;
import com.app.core.common.GeneralUtils;
import com.di.modules.DefinitionLambda;
import com.di.modules.Logger2;
import com.torvelia.tasks.StartupAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds a state graph for one activity and reacts to its start and stop as a lifecycle listener.
 */
public abstract class ActivityContext<EVENT extends GeneralUtils, CONTEXT, PARAMETERS extends AppCompatActivity, RESULT> implements LifecycleObserver {

    public final GraphHolder graphHolder;
    public final Logger2 logger;
    public final CompositeDisposable disposables;
    public final AppSetIdStore stateHolder;

    public ActivityContext(AppCompatActivity activity, Logger2 logger, DependencyGraph graph) {
        GraphBuilder builder = new GraphBuilder(graph);
        DefinitionLambda loggerDefinition = new DefinitionLambda(3, logger);
        ArrayList listeners = builder.listeners;
        // The logger definition joins the listener list of the built graph, so it sees every
        // resolution result.
        listeners.add(loggerDefinition);
        Object initialState = builder.initialState;
        // Construction fails before this context registers with the activity, so a failed context
        // never gets lifecycle callbacks.
        if (initialState == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Map stateDefinitions = kotlin.collections.MapsKt.toMap(builder.stateDefinitions);
        List listenerList = kotlin.collections.CollectionsKt.toList(listeners);
        DependencyGraph builtGraph = new DependencyGraph(initialState, stateDefinitions, listenerList);
        this.graphHolder = new GraphHolder(builtGraph);
        this.logger = logger;
        this.disposables = new CompositeDisposable();
        this.stateHolder = new AppSetIdStore(5);
        // Registration comes last, so lifecycle callbacks only reach a fully initialised context.
        activity.n_2.addObserver(this);
    }

    public abstract void accept(StartupAction state) throws IOException;

    public final void dispatchEvent(GeneralUtils event) {

        GraphHolder graphHolder = this.graphHolder;
        Resolution result;
        // Reading the current state and storing the new one happen under one lock, so two events
        // cannot both resolve from the same state.
        synchronized (graphHolder) {
            KProperty[] properties = GraphHolder.delegatedProperties;
            StateDelegate delegate = graphHolder.stateDelegate;
            result = graphHolder.resolve(delegate.value, event);
            if (result instanceof ResolvedValue) {
                Object toState = ((ResolvedValue) result).toState;
                graphHolder.stateDelegate.setValue(properties[0], toState);
            }
        }

        // Listeners run outside the lock and after the state was stored. They receive every
        // result, resolved or not.
        for (Function1 listener : (List<Function1>) graphHolder.graph.listeners) {
            listener.invoke(result);
        }

        if (result instanceof ResolvedValue) {
            ResolvedValue resolvedValue = (ResolvedValue) result;

            // Exit listeners of the old state run before enter listeners of the new one. Both run
            // only for a resolved transition.
            Object fromState = resolvedValue.fromState;
            for (StateListener exitListener : (ArrayList<StateListener>) graphHolder.definitionFor(fromState).exitListeners) {
                exitListener.invoke(fromState, event);
            }

            Object toState = resolvedValue.toState;
            for (StateListener enterListener : (ArrayList<StateListener>) graphHolder.definitionFor(toState).enterListeners) {
                enterListener.invoke(toState, event);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        AppSetIdStore holder = this.stateHolder;
        synchronized (holder) {
            // Opened is published only on the closed-to-opened change, so repeated starts do not
            // republish it.
            if ((PanelState) holder.firstValue == PanelState.CLOSED) {
                holder.firstValue = PanelState.OPENED;
                ((BehaviorRelay) holder.secondValue).accept(PanelState.OPENED);
            }
        }

        Object value = this.graphHolder.stateUpdates.getValue();
        BehaviorRelay stateUpdates = (BehaviorRelay) value;
        ContextAction predicate = new ContextAction(this, 0);
        Observable input = stateUpdates.filter(predicate);
        StateMapper function = StateMapper.INSTANCE;
        BehaviorRelay panelStates = (BehaviorRelay) this.stateHolder.secondValue;
        Observable mappedStates = panelStates.map(function);
        int bufferSize = Observable.bufferSize();
        // The buffer size must be positive before the valve is built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // State updates that pass the filter flow through a valve driven by the mapped panel
        // states.
        Observable valve = input.compose(ObservableTransformers.valve(mappedStates, true, bufferSize));
        Observable downstream = valve.observeOn(com.a.a.a7.c.a());

        MultiTypeHolder callback = new MultiTypeHolder(12, this);
        ContextAction action = new ContextAction(this, 1);
        // Each start subscribes anew. Stop clears the disposables.
        this.disposables.add(downstream.subscribe(callback, action));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        AppSetIdStore holder = this.stateHolder;
        synchronized (holder) {
            // Closed is published before the disposables are cleared.
            if ((PanelState) holder.firstValue == PanelState.OPENED) {
                holder.firstValue = PanelState.CLOSED;
                ((BehaviorRelay) holder.secondValue).accept(PanelState.CLOSED);
            }
        }

        this.disposables.clear();
    }
}
