/*
 * Stand-in for the OData query options of the PTX v2 API (ptx.transportdata.tw/MOTC/v2/...):
 * $filter, $orderby, $skip and $top, applied for real to the JSON rows PtxServer builds.
 * $filter grammar: or, and, not, parentheses; eq ne gt ge lt le; paths such as
 * DailyTrainInfo/TrainNo or StationName/Zh_tw; Collection/any(d: ...) and all(d: ...) with the
 * lambda variable used as the start of a path (d/StationName/Zh_tw); contains, startswith,
 * endswith; 'text' (with '' for a quote), numbers, true, false, null.
 */
package ptxstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ODataQuery {

    /** A $filter or $orderby text that cannot be read. */
    static final class QueryException extends RuntimeException {
        QueryException(String message) {
            super(message);
        }
    }

    private interface Node {
        Object eval(JsonElement it, Map<String, JsonElement> vars);
    }

    private ODataQuery() {
    }

    /** Applies $filter, then $orderby, $skip and $top, as OData does. */
    static JsonArray apply(JsonArray rows, Map<String, String> options) {
        // Only $filter, $orderby, $skip and $top are read; other options such as $select and
        // $count are ignored, so each row comes back whole, whereas OData trims rows to the
        // $select properties.
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        String filter = options.get("$filter");
        if (filter != null && !filter.trim().isEmpty()) {
            Node node = new Parser(filter).parseAll();
            List<JsonElement> kept = new ArrayList<>();
            for (JsonElement row : list) {
                if (Boolean.TRUE.equals(node.eval(row, new HashMap<>()))) kept.add(row);
            }
            list = kept;
        }
        String orderBy = options.get("$orderby");
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            list.sort(orderComparator(orderBy));
        }
        int skip = intOption(options, "$skip", 0);
        int top = intOption(options, "$top", Integer.MAX_VALUE);
        JsonArray out = new JsonArray();
        for (int i = skip; i < list.size() && out.size() < top; i++) out.add(list.get(i));
        return out;
    }

    private static int intOption(Map<String, String> options, String name, int dflt) {
        String v = options.get(name);
        if (v == null) return dflt;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new QueryException("Invalid " + name + ": " + v);
        }
    }

    private static Comparator<JsonElement> orderComparator(String orderBy) {
        Comparator<JsonElement> result = null;
        for (String part : orderBy.split(",")) {
            String[] words = part.trim().split("\\s+");
            if (words.length == 0 || words.length > 2 || words[0].isEmpty()) {
                throw new QueryException("Invalid $orderby: " + orderBy);
            }
            boolean desc = false;
            if (words.length == 2) {
                if (words[1].equalsIgnoreCase("desc")) desc = true;
                else if (!words[1].equalsIgnoreCase("asc")) throw new QueryException("Invalid $orderby: " + orderBy);
            }
            String[] path = words[0].split("/");
            Comparator<JsonElement> c = (a, b) -> compareValues(toValue(walk(a, path)), toValue(walk(b, path)));
            if (desc) c = c.reversed();
            result = result == null ? c : result.thenComparing(c);
        }
        return result;
    }

    private static JsonElement walk(JsonElement e, String[] path) {
        for (String p : path) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(p);
        }
        return e;
    }

    /** JSON primitives become String, Double or Boolean; objects and arrays stay as they are. */
    private static Object toValue(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            // Every number becomes a double, so integers beyond 2^53 lose precision, where OData
            // compares Int64 values exactly.
            if (p.isNumber()) return p.getAsDouble();
            return p.getAsString();
        }
        return e;
    }

    /** Nulls sort first; numbers by value; the rest by their text. */
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Double && b instanceof Double) return Double.compare((Double) a, (Double) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // Values of different types fall back to comparing their text, so the string '10' is less
        // than the number 9 because "10" sorts before "9"; a typed OData service rejects such a
        // comparison instead.
        return text(a).compareTo(text(b));
    }

    private static String text(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
        }
        return String.valueOf(v);
    }

    private static boolean isTrue(Object v) {
        return Boolean.TRUE.equals(v);
    }

    /** Recursive-descent parser over the $filter text. */
    private static final class Parser {
        private final String src;
        private final List<String> tokens = new ArrayList<>();
        private int pos;

        Parser(String src) {
            this.src = src;
            tokenize();
        }

        private void tokenize() {
            int i = 0;
            while (i < src.length()) {
                char c = src.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if ("()/,:".indexOf(c) >= 0) {
                    tokens.add(String.valueOf(c));
                    i++;
                } else if (c == '\'') {
                    StringBuilder sb = new StringBuilder("'");
                    i++;
                    while (true) {
                        if (i >= src.length()) throw new QueryException("Unterminated string in $filter: " + src);
                        char d = src.charAt(i);
                        if (d == '\'') {
                            if (i + 1 < src.length() && src.charAt(i + 1) == '\'') {
                                sb.append('\'');
                                i += 2;
                                continue;
                            }
                            i++;
                            break;
                        }
                        sb.append(d);
                        i++;
                    }
                    tokens.add(sb.toString());
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '$') {
                    int start = i;
                    while (i < src.length()) {
                        char d = src.charAt(i);
                        if (Character.isLetterOrDigit(d) || d == '_' || d == '-' || d == '.' || d == '$') i++;
                        else break;
                    }
                    tokens.add(src.substring(start, i));
                } else {
                    throw new QueryException("Unexpected '" + c + "' in $filter: " + src);
                }
            }
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : null;
        }

        private boolean peekWord(String w) {
            String t = peek();
            return t != null && !t.startsWith("'") && t.equalsIgnoreCase(w);
        }

        private String next() {
            if (pos >= tokens.size()) throw new QueryException("Unexpected end of $filter: " + src);
            return tokens.get(pos++);
        }

        private void expect(String t) {
            String got = next();
            if (!got.equals(t)) throw new QueryException("Expected '" + t + "' but found '" + got + "' in $filter: " + src);
        }

        Node parseAll() {
            Node n = parseOr();
            if (pos != tokens.size()) throw new QueryException("Unexpected '" + peek() + "' in $filter: " + src);
            return n;
        }

        private Node parseOr() {
            Node left = parseAnd();
            while (peekWord("or")) {
                next();
                Node l = left, r = parseAnd();
                left = (it, vars) -> isTrue(l.eval(it, vars)) || isTrue(r.eval(it, vars));
            }
            return left;
        }

        private Node parseAnd() {
            Node left = parseUnary();
            while (peekWord("and")) {
                next();
                Node l = left, r = parseUnary();
                left = (it, vars) -> isTrue(l.eval(it, vars)) && isTrue(r.eval(it, vars));
            }
            return left;
        }

        private Node parseUnary() {
            if (peekWord("not")) {
                next();
                Node inner = parseUnary();
                return (it, vars) -> !isTrue(inner.eval(it, vars));
            }
            return parseComparison();
        }

        private Node parseComparison() {
            Node left = parsePrimary();
            String op = peek();
            if (op == null || op.startsWith("'")) return left;
            switch (op.toLowerCase()) {
                // Only these six comparison operators are read; OData's arithmetic operators add,
                // sub, mul, div and mod are not, so a filter such as Price add 5 stops with an
                // "Unexpected 'add'" error from parseAll.
                case "eq": case "ne": case "gt": case "ge": case "lt": case "le":
                    next();
                    break;
                default:
                    return left;
            }
            Node right = parsePrimary();
            String o = op.toLowerCase();
            return (it, vars) -> compare(o, left.eval(it, vars), right.eval(it, vars));
        }

        private static Object compare(String op, Object a, Object b) {
            if (op.equals("eq") || op.equals("ne")) {
                boolean eq = (a == null || b == null) ? a == b : compareValues(a, b) == 0;
                return op.equals("eq") == eq;
            }
            if (a == null || b == null) return false;
            int c = compareValues(a, b);
            switch (op) {
                case "gt": return c > 0;
                case "ge": return c >= 0;
                case "lt": return c < 0;
                default: return c <= 0;
            }
        }

        private Node parsePrimary() {
            String t = next();
            if (t.equals("(")) {
                Node inner = parseOr();
                expect(")");
                return inner;
            }
            if (t.startsWith("'")) {
                String s = t.substring(1);
                return (it, vars) -> s;
            }
            if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) {
                Boolean b = Boolean.valueOf(t.toLowerCase());
                return (it, vars) -> b;
            }
            if (t.equalsIgnoreCase("null")) return (it, vars) -> null;
            if (Character.isDigit(t.charAt(0)) || (t.charAt(0) == '-' && t.length() > 1)) {
                try {
                    Double d = Double.valueOf(t);
                    return (it, vars) -> d;
                } catch (NumberFormatException e) {
                    // An unquoted date such as 2026-08-03 is compared as its text.
                    return (it, vars) -> t;
                }
            }
            if ("(".equals(peek())) return parseFunction(t);
            return parsePath(t);
        }

        private Node parseFunction(String name) {
            expect("(");
            List<Node> args = new ArrayList<>();
            if (!")".equals(peek())) {
                args.add(parseOr());
                while (",".equals(peek())) {
                    next();
                    args.add(parseOr());
                }
            }
            expect(")");
            String f = name.toLowerCase();
            // Only contains, startswith, endswith and substringof are known; other OData functions
            // such as tolower, length, indexof or year give a QueryException, which PtxServer
            // answers with 400.
            if (args.size() != 2 || !(f.equals("contains") || f.equals("startswith") || f.equals("endswith") || f.equals("substringof"))) {
                throw new QueryException("Unknown function " + name + " in $filter: " + src);
            }
            Node a = args.get(0), b = args.get(1);
            return (it, vars) -> {
                Object x = a.eval(it, vars), y = b.eval(it, vars);
                if (x == null || y == null) return false;
                String sx = text(x), sy = text(y);
                switch (f) {
                    case "contains": return sx.contains(sy);
                    case "substringof": return sy.contains(sx);
                    case "startswith": return sx.startsWith(sy);
                    default: return sx.endsWith(sy);
                }
            };
        }

        /** A path: segments joined by '/', a segment being a member name or any(...)/all(...). */
        private Node parsePath(String first) {
            List<Object> steps = new ArrayList<>();
            steps.add(first);
            while ("/".equals(peek())) {
                next();
                String seg = next();
                if ((seg.equalsIgnoreCase("any") || seg.equalsIgnoreCase("all")) && "(".equals(peek())) {
                    next();
                    String var = null;
                    Node body = null;
                    if (!")".equals(peek())) {
                        var = next();
                        expect(":");
                        body = parseOr();
                    }
                    expect(")");
                    steps.add(new Lambda(seg.equalsIgnoreCase("all"), var, body));
                } else {
                    steps.add(seg);
                }
            }
            return (it, vars) -> {
                Object cur;
                String head = (String) steps.get(0);
                if (vars.containsKey(head)) cur = vars.get(head);
                else if (head.equals("$it")) cur = it;
                else cur = member(it, head);
                for (int i = 1; i < steps.size(); i++) {
                    Object step = steps.get(i);
                    if (step instanceof Lambda) {
                        cur = ((Lambda) step).eval(cur, it, vars);
                    } else {
                        cur = member(cur, (String) step);
                    }
                }
                return cur instanceof JsonElement ? toValue((JsonElement) cur) : cur;
            };
        }

        private static Object member(Object e, String name) {
            if (e instanceof JsonObject) {
                JsonElement m = ((JsonObject) e).get(name);
                return m;
            }
            return null;
        }
    }

    private static final class Lambda {
        final boolean all;
        final String var;
        final Node body;

        Lambda(boolean all, String var, Node body) {
            this.all = all;
            this.var = var;
            this.body = body;
        }

        Object eval(Object collection, JsonElement it, Map<String, JsonElement> vars) {
            if (!(collection instanceof JsonArray)) return all;
            JsonArray arr = (JsonArray) collection;
            if (body == null) return all || arr.size() > 0;
            for (JsonElement e : arr) {
                Map<String, JsonElement> inner = new HashMap<>(vars);
                inner.put(var, e);
                boolean ok = isTrue(body.eval(it, inner));
                if (all && !ok) return false;
                if (!all && ok) return true;
            }
            return all;
        }
    }
}
