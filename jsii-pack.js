// Builds one module's jsii package and puts its tarball on the module's classpath.
// Usage: node jsii-pack.js <module dir> <java package's last segment>
// Maven runs it in generate-resources for each module that has a lib/index.ts (the root pom's jsii
// profile).
const { execFileSync } = require('child_process');
const fs = require('fs');
const path = require('path');

const [moduleDir, javaPackage] = process.argv.slice(2);
const { name, version } = JSON.parse(fs.readFileSync(path.join(moduleDir, 'package.json'), 'utf8'));
// Output is shown only when a step fails, so jsii's warnings about Python packaging stay quiet.
const run = (file, args) => {
  try {
    return execFileSync(file, args, { cwd: moduleDir, stdio: 'pipe' });
  } catch (err) {
    process.stderr.write(`${err.stdout}${err.stderr}`);
    process.exit(1);
  }
};

// jsii compiles lib/*.ts into lib/*.js, lib/*.d.ts and the .jsii assembly.
run(process.execPath, [require.resolve('jsii/bin/jsii')]);

// The runtime looks for "<name without scope>@<version>.jsii.tgz" beside the module's $Module.txt.
const dest = path.join(moduleDir, 'target', 'classes', 'software', 'amazon', 'konstruk', 'services', javaPackage);
fs.mkdirSync(dest, { recursive: true });
const [packed] = JSON.parse(run('npm', ['pack', '--json', '--pack-destination', dest]).toString());
fs.renameSync(path.join(dest, packed.filename), path.join(dest, `${name.split('/').pop()}@${version}.jsii.tgz`));
