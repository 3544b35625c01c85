package flow.state;

public abstract class StateFlowImpl<T> implements MutableStateFlow<T> {
}
