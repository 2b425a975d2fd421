package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

/**
 * Every state carries data, so callers supply it even for loading and error. Only error sets
 * message; the other factories leave it null.
 */
data class Resource<T>(val status: STATE, val data: T, val message: String?) {

    companion object {
        /**
         * Use it to make error state.
         *
         * @param data data what will show on UI.
         * @param message message what will be shown.
         * @param <T> any object you wish to distribute.
         * @return new object
         */
        fun <T> error(data: T, message: String): Resource<T> {
            // Takes a non-null message, so an error state always has text to show.
            return Resource(STATE.ERROR, data, message)
        }

        /**
         * Use it to make success state. Message is null here.
         *
         * @param data data what will show on UI.
         * @param <T> any object you wish to distribute.
         * @return new object
         */
        fun <T> success(data: T): Resource<T> {
            return Resource(STATE.DONE, data, null)
        }

        /**
         * Use it to make load state. Message is null here.
         *
         * @param data data what will show on UI.
         * @param <T> any object you wish to distribute.
         * @return new object
         */
        fun <T> loading(data: T): Resource<T> {
            return Resource(STATE.LOADING, data, null)
        }
    }
}
