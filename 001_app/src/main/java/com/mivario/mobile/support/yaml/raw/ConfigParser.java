package com.mivario.mobile.support.yaml.raw;

import collections.CollectionUtils;
import collections.EmptyLists;
import collections.ListUtils;
import config.ConfigErrors;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns raw config models into config objects. A missing or blank required field throws the
 * matching ConfigErrors value. Optional lists become empty, and optional strings become empty
 * strings.
 */
public final class ConfigParser {
  public static final ConfigParser INSTANCE = new ConfigParser();

  /**
   * Required: a null or empty list throws noConfigSources. Each element is parsed in order, so the
   * first invalid source throws before the empty check.
   */
  private final List<ConfigSource> parseConfigSourceList(List<ConfigSourceModel> configSources) {
    List<ConfigSource> result;
    if (configSources == null) {
      result = null;
    } else {
      List<ConfigSourceModel> copy = ListUtils.copyOf(configSources);
      ArrayList<ConfigSource> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(copy, 10));
      for (ConfigSourceModel it : copy) {
        arrayList.add(INSTANCE.parseConfigSource(it));
      }
      result = arrayList;
    }
    List<ConfigSource> list = result;
    boolean condition = list == null || list.isEmpty();
    if (!condition) {
      return list;
    }
    throw ConfigErrors.noConfigSources;
  }

  /**
   * Null or blank, including whitespace only, throws invalidSourceName.
   */
  private final String parseConfigSourceName(String configSourceName) {
    boolean condition;
    if (configSourceName != null && !StringUtils.isBlank(configSourceName)) {
      condition = false;
    } else {
      condition = true;
    }
    if (!condition) {
      return configSourceName;
    }
    throw ConfigErrors.invalidSourceName;
  }

  /**
   * A null config throws missingOutput. The content itself isn't checked.
   */
  private final com.google.gson.j_2 parseConfigSourceOutput(com.google.gson.j_2 config) {
    boolean condition;
    if (config == null) {
      condition = true;
    } else {
      condition = false;
    }
    if (!condition) {
      return config;
    }
    throw ConfigErrors.missingOutput;
  }

  /**
   * Required: a null or empty list throws noEnvironments. Any invalid environment throws first.
   */
  private final List<Environment> parseEnvironmentList(List<EnvironmentModel> environments) {
    List<Environment> result;
    if (environments == null) {
      result = null;
    } else {
      List<EnvironmentModel> copy = ListUtils.copyOf(environments);
      ArrayList<Environment> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(copy, 10));
      for (EnvironmentModel it : copy) {
        arrayList.add(INSTANCE.parseEnvironment(it));
      }
      result = arrayList;
    }
    List<Environment> list = result;
    boolean condition = list == null || list.isEmpty();
    if (!condition) {
      return list;
    }
    throw ConfigErrors.noEnvironments;
  }

  /**
   * Both null and empty throw noIndexes. The index values themselves are not checked.
   */
  private final List<Integer> parseIndexes(List<Integer> indexes) {
    List<Integer> result;
    if (indexes == null) {
      result = null;
    } else {
      List<Integer> copy = ListUtils.copyOf(indexes);
      boolean condition = copy.isEmpty();
      if (condition) {
        throw ConfigErrors.noIndexes;
      }
      result = copy;
    }
    if (result != null) {
      return result;
    }
    throw ConfigErrors.noIndexes;
  }

  private final String parseName(String name) {
    boolean condition;
    if (name != null && !StringUtils.isBlank(name)) {
      condition = false;
    } else {
      condition = true;
    }
    if (!condition) {
      return name;
    }
    throw ConfigErrors.invalidName;
  }

  /**
   * Optional: null becomes an empty string rather than an error.
   */
  private final String parseOutputSourceFile(String source) {
    String str = source;
    if (str == null) {
      str = "";
    }
    return str;
  }

  private final String parsePath(String path) {
    boolean condition;
    if (path != null && !StringUtils.isBlank(path)) {
      condition = false;
    } else {
      condition = true;
    }
    if (!condition) {
      return path;
    }
    throw ConfigErrors.invalidPath;
  }

  /**
   * A null list gives EMPTY. Every placeholder goes through parsePath, so one blank entry throws
   * invalidPath.
   */
  private final List<String> parsePlaceholderList(List<String> placeholders) {
    List<String> result;
    if (placeholders == null) {
      result = null;
    } else {
      List<String> copy = ListUtils.copyOf(placeholders);
      ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(copy, 10));
      for (String it : copy) {
        arrayList.add(INSTANCE.parsePath(it));
      }
      result = arrayList;
    }
    List list = result;
    return list == null ? EmptyLists.EMPTY : list;
  }

  private ConfigParser() {}

  private final ConfigSource parseConfigSource(ConfigSourceModel model) {
    return new ConfigSource(
        parseConfigSourceName(model.getName()),
        parseConfigSourceOutput(model.getConfig()));
  }

  private final CssSource parseCssSource(CssSourceModel model) {
    return new CssSource(
        parsePath(model.getPath()),
        parseIndexes(model.getIndexes()));
  }

  /**
   * The list is optional, but each CSS source inside it needs a non-blank path and at least one
   * index.
   */
  private final List<CssSource> parseCssSourceList(List<CssSourceModel> cssSources) {
    List<CssSource> result;
    if (cssSources == null) {
      result = null;
    } else {
      List<CssSourceModel> copy = ListUtils.copyOf(cssSources);
      ArrayList<CssSource> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(copy, 10));
      for (CssSourceModel it : copy) {
        arrayList.add(INSTANCE.parseCssSource(it));
      }
      result = arrayList;
    }
    List list = result;
    return list == null ? EmptyLists.EMPTY : list;
  }

  private final String parseDimension(String dimension) {
    String str = dimension;
    if (str == null) {
      str = "";
    }
    return str;
  }

  /**
   * Fields are checked in argument order, so the first failure wins. For example, a blank name
   * together with a blank CSS path reports invalidPath, not invalidName.
   */
  private final Environment parseEnvironment(EnvironmentModel model) {
    return new Environment(
        parseDimension(model.getDimension()),
        parsePlaceholderList(model.getPlaceholders()),
        parseCssSourceList(model.getCssSources()),
        parseJsSourceList(model.getJsSources()),
        parseName(model.getName()),
        parseOutput(model.getOutput()),
        parseSourceName(model.getSourceName()));
  }

  private final JsSource parseJsSource(JsSourceModel model) {
    return new JsSource(
        parsePath(model.getPath()),
        parseIndexes(model.getIndexes()),
        model.getExecution());
  }

  private final List<JsSource> parseJsSourceList(List<JsSourceModel> jsSources) {
    List<JsSource> result;
    if (jsSources == null) {
      result = null;
    } else {
      List<JsSourceModel> copy = ListUtils.copyOf(jsSources);
      ArrayList<JsSource> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(copy, 10));
      for (JsSourceModel it : copy) {
        arrayList.add(INSTANCE.parseJsSource(it));
      }
      result = arrayList;
    }
    List list = result;
    return list == null ? EmptyLists.EMPTY : list;
  }

  /**
   * Passed through unchecked and may be null, unlike the source config, which must be present.
   */
  private final com.google.gson.j_2 parseOutput(com.google.gson.j_2 output) {
    return output;
  }

  private final String parseSourceName(String sourceName) {
    // Passed through unchecked and may be null or blank.
    return sourceName;
  }

  public final List<ConfigSource> parse(ConfigSourcesFileModel model) {
    // The sources file must list at least one valid source.
    return parseConfigSourceList(model.getSources());
  }

  public final RawConfig parse(RawConfigModel model) {
    // The output file name is optional, but at least one environment is required.
    return new RawConfig(
        parseOutputSourceFile(model.getOutputSourcesFileName()),
        parseEnvironmentList(model.getEnvironments()));
  }
}
