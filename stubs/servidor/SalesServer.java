/*
 * The constructor reads semicolon-separated lines into maps: R lines hold representatives, C lines
 * clients, P lines products, O lines orders and L lines order lines; blank lines are skipped.
 * After that, one handler serves every path and picks the page by the last path segment. Each
 * reply is computed while holding the object's lock, the same lock pedido() takes, so a read never
 * sees a write half done. A runtime or JSON error turns the reply into "0", and an empty reply is
 * sent with no body. Returns are written in two steps. First, setPedido_sac_tmp2.php queues the
 * posted lines per representative. Then setPedido2.php copies each queued qtdedev into the
 * matching order line and records that order. A later setPedidoUP2.php call with status D marks
 * the recorded orders D and clears the record, while status E moves that representative's A orders
 * to E. Amounts are formatted with two decimals and a dot.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the representatives' sales server (its PHP pages), as the app calls it: each page
 * answers from the data loaded at start (stubs/dados.txt) and changed in memory by the pages that
 * write. Pages are found by their name under whatever path the address carries; any other address
 * answers 200. Replies are ISO-8859-1 text. The app's key parameter is not checked.
 */
public class SalesServer {

    public static class Pedido {
        public int codigo, representante, revendedora;
        public String data, status;
        public final List<Linha> linhas = new ArrayList<>();

        double total() {
            double t = 0;
            for (Linha l : linhas) {
                t += l.qtde * l.vlrunit;
            }
            return t;
        }
    }

    public static class Linha {
        public int produto;
        public double qtde, vlrunit, comissao, devolvido;
    }

    private final Map<Integer, String> representantes = new HashMap<>();
    private final Map<Integer, String> revendedoras = new HashMap<>();
    private final Map<Integer, String[]> produtos = new HashMap<>();
    private final Map<Integer, Pedido> pedidos = new LinkedHashMap<>();
    /** Returns posted by setPedido_sac_tmp2.php and not yet written, per representative. */
    private final Map<Integer, List<JSONObject>> pendentes = new HashMap<>();
    /** Orders that setPedido2.php wrote returns into, per representative, until status D. */
    private final Map<Integer, Set<Integer>> acertados = new HashMap<>();
    private final HttpServer http;

    public SalesServer(int porta, Path dados) throws IOException {
        for (String linha : Files.readAllLines(dados)) {
            String[] c = linha.split(";");
            switch (linha.isEmpty() ? "#" : c[0]) {
                case "R": representantes.put(Integer.parseInt(c[1]), c[2]); break;
                case "C": revendedoras.put(Integer.parseInt(c[1]), c[2]); break;
                case "P": produtos.put(Integer.parseInt(c[1]), new String[]{c[2], c[3]}); break;
                case "O":
                    Pedido p = new Pedido();
                    p.codigo = Integer.parseInt(c[1]);
                    p.representante = Integer.parseInt(c[2]);
                    p.revendedora = Integer.parseInt(c[3]);
                    p.data = c[4];
                    p.status = c[5];
                    pedidos.put(p.codigo, p);
                    break;
                case "L":
                    Linha l = new Linha();
                    l.produto = Integer.parseInt(c[2]);
                    l.qtde = Double.parseDouble(c[3]);
                    l.vlrunit = Double.parseDouble(c[4]);
                    l.comissao = Double.parseDouble(c[5]);
                    l.devolvido = Double.parseDouble(c[6]);
                    pedidos.get(Integer.parseInt(c[1])).linhas.add(l);
                    break;
                default: break;
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        http.createContext("/", this::atende);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int porta() {
        return http.getAddress().getPort();
    }

    /** An order as the tests and a person see it on the server. */
    public synchronized Pedido pedido(int codigo) {
        return pedidos.get(codigo);
    }

    private void atende(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        String pagina = caminho.substring(caminho.lastIndexOf('/') + 1);
        Map<String, String> q = parametros(troca.getRequestURI().getRawQuery());
        String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String resposta;
        try {
            synchronized (this) {
                resposta = responde(pagina, q, corpo);
            }
        } catch (RuntimeException | JSONException e) {
            resposta = "0";
        }
        byte[] bytes = resposta.getBytes(StandardCharsets.ISO_8859_1);
        troca.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
        troca.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String responde(String pagina, Map<String, String> q, String corpo) throws JSONException {
        JSONArray lista = new JSONArray();
        switch (pagina) {
            case "getECO.php":
                return lista.put(new JSONObject().put("ECO", "ECO")).toString();
            case "getVendedor.php": {
                int cod = inteiro(q, "cod");
                if (representantes.containsKey(cod)) {
                    lista.put(new JSONObject().put("FRN_CODIGO", cod)
                            .put("FRN_RAZAOSOCIAL", representantes.get(cod)));
                }
                return lista.toString();
            }
            case "getpedidoOpen.php":
                for (Pedido p : pedidos.values()) {
                    if (p.representante == inteiro(q, "forn")
                            && (p.status.equals("A") || p.status.equals("E"))) {
                        lista.put(new JSONObject().put("OS_CODIGO", p.codigo)
                                .put("OS_VLRTOTAL", valor(p.total())).put("OS_STATUS", p.status)
                                .put("OS_DATAOS", p.data).put("SAC", p.revendedora));
                    }
                }
                return lista.toString();
            case "getItensOpen.php": {
                Pedido p = pedidos.get(inteiro(q, "cod"));
                if (p != null && p.revendedora == inteiro(q, "sac")) {
                    for (Linha l : p.linhas) {
                        lista.put(new JSONObject().put("PRD_CODIGO", l.produto)
                                .put("PRD_NOME", produtos.get(l.produto)[0])
                                .put("PRD_EAN13", produtos.get(l.produto)[1])
                                .put("CLN_CODIGO", p.revendedora)
                                .put("CLN_RAZAOSOCIAL", revendedoras.get(p.revendedora))
                                .put("ITS_QTDE", valor(l.qtde)).put("ITS_VLRUNIT", valor(l.vlrunit))
                                .put("ITS_PERCCOMISSAO", valor(l.comissao)));
                    }
                }
                return lista.toString();
            }
            case "setPedidoUP2.php": {
                int repre = inteiro(q, "vnd_codigo");
                Set<Integer> acertadosRepre = acertados.computeIfAbsent(repre, k -> new LinkedHashSet<>());
                for (Pedido p : pedidos.values()) {
                    if (p.representante != repre) {
                        continue;
                    }
                    if ("E".equals(q.get("status")) && p.status.equals("A")) {
                        p.status = "E";
                    }
                    if ("D".equals(q.get("status")) && acertadosRepre.contains(p.codigo)) {
                        p.status = "D";
                    }
                }
                if ("D".equals(q.get("status"))) {
                    acertadosRepre.clear();
                }
                return "";
            }
            case "limpa_retorna_REPRE.php":
                pendentes.remove(inteiro(q, "vnd_codigo"));
                return "";
            case "setPedido_sac_tmp2.php": {
                JSONArray linhas = new JSONObject(corpo).getJSONArray("pedido");
                for (int i = 0; i < linhas.length(); i++) {
                    JSONObject l = linhas.getJSONObject(i);
                    pendentes.computeIfAbsent(Integer.parseInt(l.getString("representante")),
                            k -> new ArrayList<>()).add(l);
                }
                int total = 0;
                for (List<JSONObject> p : pendentes.values()) {
                    total += p.size();
                }
                return String.valueOf(total);
            }
            case "setPedido2.php": {
                int repre = inteiro(q, "vnd_codigo");
                int gravados = 0;
                List<JSONObject> linhas = pendentes.remove(repre);
                for (JSONObject l : linhas == null ? new ArrayList<JSONObject>() : linhas) {
                    Pedido p = pedidos.get(Integer.parseInt(l.getString("pedido")));
                    if (p == null || p.representante != repre) {
                        continue;
                    }
                    for (Linha linha : p.linhas) {
                        if (linha.produto == Integer.parseInt(l.getString("produto"))) {
                            linha.devolvido = Double.parseDouble(l.getString("qtdedev"));
                            acertados.computeIfAbsent(repre, k -> new LinkedHashSet<>()).add(p.codigo);
                            gravados++;
                        }
                    }
                }
                return String.valueOf(gravados);
            }
            case "getpedido10.php":
                return pedidosDe(inteiro(q, "cod"), -2, "", "9999-99-99", 10);
            case "getItens.php": {
                Pedido p = pedidos.get(inteiro(q, "cod"));
                for (Linha l : p == null ? new ArrayList<Linha>() : p.linhas) {
                    lista.put(new JSONObject().put("PRD_CODIGO", l.produto)
                            .put("PRD_NOME", produtos.get(l.produto)[0])
                            .put("IOS_QTDE", valor(l.qtde - l.devolvido))
                            .put("IOS_VLR_UNITARIO", valor(l.vlrunit)));
                }
                return lista.toString();
            }
            case "getvendas.php":
                return pedidosDe(inteiro(q, "cod"), inteiro(q, "vnd"), q.get("dti"), q.get("dtf"),
                        Integer.MAX_VALUE);
            default:
                return "";
        }
    }

    /** Orders of a client (0: all) and seller (-2: all) dated from dti to dtf, newest first. */
    private String pedidosDe(int cliente, int vendedora, String dti, String dtf, int maximo)
            throws JSONException {
        List<Pedido> achados = new ArrayList<>();
        for (Pedido p : pedidos.values()) {
            if ((cliente == 0 || p.revendedora == cliente) && (vendedora == -2 || p.revendedora == vendedora)
                    && p.data.compareTo(dti) >= 0 && p.data.compareTo(dtf) <= 0) {
                achados.add(p);
            }
        }
        achados.sort(Comparator.comparing((Pedido p) -> p.data).thenComparing(p -> p.codigo).reversed());
        JSONArray lista = new JSONArray();
        for (Pedido p : achados.subList(0, Math.min(maximo, achados.size()))) {
            lista.put(new JSONObject().put("OS_CODIGO", String.valueOf(p.codigo))
                    .put("OS_STATUS", p.status).put("OS_VLRTOTAL", valor(p.total()))
                    .put("FRN_RAZAOSOCIAL", representantes.get(p.representante))
                    .put("CLN_RAZAOSOCIAL", revendedoras.get(p.revendedora)).put("OS_DATAOS", p.data));
        }
        return lista.toString();
    }

    private static String valor(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static int inteiro(Map<String, String> q, String nome) {
        return Integer.parseInt(q.getOrDefault(nome, "0").trim());
    }

    private static Map<String, String> parametros(String query) {
        Map<String, String> q = new HashMap<>();
        for (String par : query == null ? new String[0] : query.split("&")) {
            int i = par.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
