package net.minecraft;

// Stand-in for the game's RegistryEntry: a holder of one registered value.
public interface class_6880<T> {
    T comp_349();

    // Stand-in for the game's RegistryEntry.Reference.
    class class_6883<T> implements class_6880<T> {
        private final T value;

        public class_6883(T value) { this.value = value; }

        @Override
        public T comp_349() { return value; }
    }
}
