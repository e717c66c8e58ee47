// Stand-in for DSBridge's DWebView (wendu.dsbridge, served only from JitPack): a plain WebView
// with a two-way bridge of its own.
// Page to app: objects given to addJavascriptObject are reached through the one JavaScript
// interface "_dsbridge": a page calls _dsbridge.call("namespace.method", json), where json is
// {"data": argument, "_dscbstub": name of a global callback function, if any}. The app method must
// be annotated @JavascriptInterface and take (Object) or (Object, CompletionHandler); the second
// form answers asynchronously by calling window[_dscbstub](result) on the page. The call returns
// {"code": 0, "data": result} (code -1 when no such method exists).
// App to page: a page registers its handlers by defining window._dsNativeCall(name, args);
// callHandler(name, args, onReturn) evaluates window._dsNativeCall(name, args) in the page and hands
// the page's answer (JSON text) to onReturn.
// On the JVM (Robolectric) a WebView fetches nothing and runs no script: for an http page it is told
// to load, the stand-in fetches the page as a browser would and runs its inline scripts with Rhino
// (Mozilla's JavaScript engine) in a page scope that holds window and _dsbridge; the app's scripts
// (callHandler, the answers of asynchronous calls) then run in that same page.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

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
  private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL);
  /** The loaded page's script scope (on the JVM), or null. */
  private Scriptable page;

  private void init() {
    super.addJavascriptInterface(bridge, "_dsbridge");
  }

  @Override
  public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    super.loadUrl(url, additionalHttpHeaders);
    runPage(url);
  }

  @Override
  public void loadUrl(String url) {
    super.loadUrl(url);
    runPage(url);
  }

  private void runPage(final String url) {
    page = null;
    if (url == null || !url.startsWith("http")) {
      return;
    }
    Thread fetch = new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        final String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        mainHandler.post(() -> load(url, html));
      } catch (IOException | RuntimeException e) {
        // a page that can't be had makes no calls, as in a browser
      }
    }, "dsbridge-page");
    fetch.setDaemon(true);
    fetch.start();
  }

  private void load(String url, String html) {
    org.mozilla.javascript.Context cx = enter();
    try {
      ScriptableObject scope = cx.initStandardObjects();
      scope.put("window", scope, scope);
      scope.put("_dsbridge", scope, org.mozilla.javascript.Context.javaToJS(bridge, scope));
      page = scope;
      Matcher script = SCRIPT.matcher(html);
      while (script.find()) {
        try {
          cx.evaluateString(scope, script.group(1), url, 1, null);
        } catch (RhinoException e) {
          // a failing script stops, and the page's next one runs, as in a browser
        }
      }
    } finally {
      org.mozilla.javascript.Context.exit();
    }
  }

  private static org.mozilla.javascript.Context enter() {
    org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
    cx.setOptimizationLevel(-1);
    cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
    cx.getWrapFactory().setJavaPrimitiveWrap(false);
    return cx;
  }

  /** Runs script in the loaded page; its value reaches callback as JSON text. */
  private void evaluate(String script, ValueCallback<String> callback) {
    if (page == null) {
      evaluateJavascript(script, callback);
      return;
    }
    String json = "null";
    org.mozilla.javascript.Context cx = enter();
    try {
      Object value = cx.evaluateString(page, script, "app", 1, null);
      if (!(value instanceof Undefined)) {
        json = String.valueOf(NativeJSON.stringify(cx, page, value, null, null));
      }
    } catch (RhinoException e) {
      // an error in the page answers null, as evaluateJavascript does
    } finally {
      org.mozilla.javascript.Context.exit();
    }
    if (callback != null) {
      callback.onReceiveValue(json);
    }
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
    mainHandler.post(() -> evaluate(script, value -> {
      if (handler != null) {
        handler.onValue(value);
      }
    }));
  }

  private void runScript(final String script) {
    mainHandler.post(() -> evaluate(script, null));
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
