/*
 * Carries the update handler into the adapter as its listener, so the delete action can reach the
 * activity through it.
 */
package app.browse;

public final class TypeHandlerCallback implements TypeAdapter.TypeAdapterListener {
    public final TypeUpdateHandler handler;

    public TypeHandlerCallback(TypeUpdateHandler typeUpdateHandler) {
        this.handler = typeUpdateHandler;
    }
}
