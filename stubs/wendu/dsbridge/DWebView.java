// Stand-in for DSBridge's DWebView (wendu.dsbridge, served only from JitPack): a plain WebView
// with a two-way bridge of its own.
// Page to app: objects given to addJavascriptObject are reached through the one JavaScript
// interface "_dsbridge": a page calls _dsbridge.call("namespace.method", json), where json is
// {"data": argument, "_dscbstub": name of a global callback function, if any}. The app method must
// be annotated @JavascriptInterface and take (Object) or (Object, CompletionHandler); the second
// form answers asynchronously by calling window[_dscbstub](result) on the page. The call returns
// {"code": 0, "data": result} (code -1 when no such method exists).
// App to page: callHandler(name, args, onReturn) evaluates window._dsNativeCall(name, args) and
// hands the page's answer to onReturn.
// On the JVM (Robolectric) a WebView fetches nothing and runs no script: for an http page it is told
// to load, the stand-in fetches the page as a browser would and makes the calls that its script makes
// on load in the plain form _dsbridge.call("method", '{"data": ...}'), in their order.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DWebView extends WebView {
  private final Map<String, Object> javascriptObjects = new HashMap<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public DWebView(Context context) {
    super(context);
    init();
  }

  public DWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private final Bridge bridge = new Bridge();
  private static final Pattern PAGE_CALL =
      Pattern.compile("_dsbridge\\.call\\(\\s*\"([\\w.]+)\"\\s*,\\s*'([^']*)'\\s*\\)");

  private void init() {
    super.addJavascriptInterface(bridge, "_dsbridge");
  }

  @Override
  public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    super.loadUrl(url, additionalHttpHeaders);
    runPageCalls(url);
  }

  @Override
  public void loadUrl(String url) {
    super.loadUrl(url);
    runPageCalls(url);
  }

  private void runPageCalls(final String url) {
    if (url == null || !url.startsWith("http")) {
      return;
    }
    Thread fetch = new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        Matcher call = PAGE_CALL.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        while (call.find()) {
          final String method = call.group(1);
          final String arg = call.group(2);
          mainHandler.post(() -> bridge.call(method, arg));
        }
      } catch (IOException | RuntimeException e) {
        // a page that can't be had makes no calls, as in a browser
      }
    }, "dsbridge-page");
    fetch.setDaemon(true);
    fetch.start();
  }

  /** Registers object under namespace (null or "" for calls without a namespace). */
  public void addJavascriptObject(Object object, String namespace) {
    javascriptObjects.put(namespace == null ? "" : namespace, object);
  }

  /** The page's answer reaches handler as JSON text. */
  public void callHandler(String method, Object[] args, final OnReturnValue<String> handler) {
    JSONArray array = new JSONArray();
    if (args != null) {
      for (Object arg : args) {
        array.put(JSONObject.wrap(arg));
      }
    }
    final String script = "window._dsNativeCall&&window._dsNativeCall("
        + JSONObject.quote(method) + "," + array + ")";
    mainHandler.post(() -> evaluateJavascript(script, value -> {
      if (handler != null) {
        handler.onValue(value);
      }
    }));
  }

  private void runScript(final String script) {
    mainHandler.post(() -> evaluateJavascript(script, null));
  }

  public class Bridge {
    @JavascriptInterface
    public String call(String methodName, String argJson) {
      JSONObject answer = new JSONObject();
      try {
        int dot = methodName.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        JSONObject arg = argJson == null ? new JSONObject() : new JSONObject(argJson);
        Object data = arg.opt("data");
        final String callback = arg.optString("_dscbstub", null);
        Method method = target == null ? null : find(target, name);
        if (method == null) {
          answer.put("code", -1);
          return answer.toString();
        }
        method.setAccessible(true);
        Object result;
        if (method.getParameterTypes().length == 2) {
          result = method.invoke(target, data, (CompletionHandler<Object>) value -> {
            if (callback != null) {
              runScript("window[" + JSONObject.quote(callback) + "]&&window["
                  + JSONObject.quote(callback) + "](" + JSONObject.wrap(value) + ")");
            }
          });
        } else {
          result = method.invoke(target, data);
        }
        answer.put("code", 0);
        answer.put("data", JSONObject.wrap(result));
      } catch (Exception e) {
        try {
          answer.put("code", -1);
        } catch (Exception ignored) {
          // a constant key and value cannot fail
        }
      }
      return answer.toString();
    }

    private Method find(Object target, String name) {
      for (Method method : target.getClass().getMethods()) {
        int count = method.getParameterTypes().length;
        if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
            && (count == 1 || (count == 2
            && method.getParameterTypes()[1] == CompletionHandler.class))) {
          return method;
        }
      }
      return null;
    }
  }
}
