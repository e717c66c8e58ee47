// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, served only from JitPack): the
// handle through which an app method called from a page with a callback hands back its result.
package wendu.dsbridge;

public interface CompletionHandler<T> {
  void complete(T retValue);
}
