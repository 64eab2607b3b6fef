package elravo.care.utils;

// Helper class for displaying loading, success, or error state
public enum ResourceState {
    /**
     * There is no idle state: a resource starts as LOADING, SUCCESS or ERROR.
     */
    LOADING,
    SUCCESS,
    ERROR
}
