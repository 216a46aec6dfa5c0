package com.tormetra.publiccode.noveltranscode;

/**
 * 注入网页的脚本：找出本页正文（文字最多的一块）、章名，以及"下一章""上一章""目录"的链接，
 * 经 toApp.setNovelInfo(json) 交回。正文各段以换行分开。
 */
public class NovelScript {
    public static final String SCRIPT = "(function () {\n" +
            "    if (!window.toApp || !toApp.setNovelInfo) return;\n" +
            "    var best = null, bestLength = 0;\n" +
            "    var blocks = document.querySelectorAll(\"div,article,section,td\");\n" +
            "    for (var i = 0; i < blocks.length; i++) {\n" +
            "        var length = 0;\n" +
            "        for (var c = blocks[i].firstChild; c; c = c.nextSibling) {\n" +
            "            if (c.nodeType == 3) length += c.textContent.trim().length;\n" +
            "            else if (c.nodeName == \"P\" || c.nodeName == \"BR\") length += (c.textContent || \"\").trim().length;\n" +
            "        }\n" +
            "        if (length > bestLength) { bestLength = length; best = blocks[i]; }\n" +
            "    }\n" +
            "    var content = \"\";\n" +
            "    if (best) {\n" +
            "        var html = best.innerHTML.replace(/<br\\s*\\/?>/ig, \"\\n\").replace(/<\\/p>/ig, \"\\n\");\n" +
            "        var box = document.createElement(\"div\");\n" +
            "        box.innerHTML = html;\n" +
            "        content = box.textContent.split(\"\\n\").map(function (s) { return s.trim(); })\n" +
            "            .filter(function (s) { return s.length > 0; }).join(\"\\n\");\n" +
            "    }\n" +
            "    function link(re) {\n" +
            "        var a = document.querySelectorAll(\"a\");\n" +
            "        for (var i = 0; i < a.length; i++) {\n" +
            "            if (re.test(a[i].textContent.trim()) && a[i].href.toLowerCase().indexOf(\"javascript:\") != 0) return a[i].href;\n" +
            "        }\n" +
            "        return \"\";\n" +
            "    }\n" +
            "    var heading = document.querySelector(\"h1\") || document.querySelector(\"h2\");\n" +
            "    toApp.setNovelInfo(JSON.stringify({\n" +
            "        title: document.title,\n" +
            "        chapter: heading ? heading.textContent.trim() : \"\",\n" +
            "        content: content,\n" +
            "        next: link(/^下一[章页]/),\n" +
            "        prev: link(/^上一[章页]/),\n" +
            "        catalog: link(/目录/)\n" +
            "    }));\n" +
            "})();";
}
