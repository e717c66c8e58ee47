// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge, served only from JitPack): receives what
// a page's handler returned to DWebView.callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {
  void onValue(T retValue);
}
